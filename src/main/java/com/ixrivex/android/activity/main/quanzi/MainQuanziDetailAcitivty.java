/*
 * Shows one quanzi's detail screen: a header built from the "quanziNew" Parcelable in the intent,
 * a grid of admins, a rule text, and follow/unfollow buttons. Admin and rule data come from a
 * response cached per quanzi id first and then from the network. A worker thread fills
 * adminArrayListTemp and posts a message code to handler. doHandlerStuff then copies that list
 * into adminArrayList on the main thread and switches between content, error and spinner views.
 * Follow changes update the buttons at once, start a request thread and announce the change
 * through broadcasts; an "activity_finish" broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetNewFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewFollowResponse;
import com.ixrivex.android.apis.QuanziGetNewUnFollowRequest;
import com.ixrivex.android.apis.QuanziGetNewUnFollowResponse;
import com.ixrivex.android.apis.QuanziGetQuanziAdminRuleRequest;
import com.ixrivex.android.apis.QuanziGetQuanziAdminRuleRespons;
import com.ixrivex.android.apis.bean.QuanziAdmin;
import com.ixrivex.android.apis.bean.QuanziAdminList;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.QuanziRule;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.QuanziDetailSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

public class MainQuanziDetailAcitivty extends BaseActivity {

	private final static String TAG = "MainQuanziDetailAcitivty";
	private Context context;
	private RestHttpUtil restHttpUtil;
	private LinearLayout returnLinearLayout;
	private ImageView qunaziImageView;
	private TextView quanziNameTextView;
	private TextView topicNumTextView;
	private TextView followTextView;
	private TextView followedTextView;
	private TextView quanziDescTextView;
	private GridViewInScrollView gridView;
	private TextView ruleTextView;
	private LinearLayout netErrorLinearLayout;
	private LinearLayout noResultLinearLayout;
	private ScrollView scrollView;
	private ImageView refreshImageView;

	private MainQuanziDetailActivityAdapter adapter;

	/**
	 * Data list the adapter draws from, changed only in doHandlerStuff. It holds the real admins
	 * plus one trailing empty QuanziAdmin, so with 2 admins the grid shows 3 cells.
	 */
	private ArrayList<QuanziAdmin> adminArrayList = new ArrayList<QuanziAdmin>();
	/**
	 * Staging list filled either from the cached response in onCreate or by the network callback
	 * on a worker thread. Its contents become visible only when a GET_QUANZI_ADMIN_LIST_DONE
	 * message copies them into adminArrayList.
	 */
	private ArrayList<QuanziAdmin> adminArrayListTemp = new ArrayList<QuanziAdmin>();

	private QuanziNew quanziNew;
	/**
	 * Taken from quanziNew.get_id() in onCreate and stays null when the intent carries no quanzi.
	 * It is the key for the cached admin/rule response and the parameter of the admin request.
	 */
	private String qzid;
	/**
	 * HTML rule text from the cached or network response; it is written to ruleTextView only while
	 * non-null, so a response without a rule keeps the previous text.
	 */
	private String rule;
	
	/**
	 * Codes that the admin-list thread and onCreate post to handler, handled in doHandlerStuff.
	 */
	private static final int GET_QUANZI_ADMIN_LIST_DONE = 10010;
	private static final int GET_QUANZI_ADMIN_LIST_NO_RESULT = 10011;
	private static final int GET_QUANZI_ADMIN_LIST_NETWORK_ERROR = 10012;

	/**
	 * 向服务器发送请求 关注和不关注标签
	 */
	protected static final int INIT_UNFOLLOW_QUANZI_DONE = 10013;
	/**
	 * Result codes the follow and unfollow task threads send, each with the quanzi id in the
	 * message data under "qzid".
	 */
	protected static final int INIT_UNFOLLOW_QUANZI_FAIL = 10014;

	protected static final int INIT_FOLLOW_QUANZI_DONE = 10015;
	protected static final int INIT_FOLLOW_QUANZI_FAIL = 10016;
	
	
	private QuanziDetailActivityReceiver receiver;

	/**
	 * Created during field initialisation, so it is bound to the thread that builds the activity;
	 * worker threads send through it to reach the UI thread.
	 */
	MyHandler handler = new MyHandler(this);

	/**
	 * Passes each message to doHandlerStuff of the activity it was built with.
	 */
	private static class MyHandler extends
			WeakReferenceHandler<MainQuanziDetailAcitivty> {
		public MyHandler(MainQuanziDetailAcitivty reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainQuanziDetailAcitivty reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Runs on the handler's thread. DONE rebuilds the displayed list from the staging list, adds
	 * the trailing empty item, renders the rule, stops the spinner and shows the content. The two
	 * error codes show an error panel only when no cached response exists for qzid. For example,
	 * if two cached admins are on screen and a refresh fails, the grid keeps its 3 cells.
	 */
	public void doHandlerStuff(Message msg) {

		switch (msg.what) {
		case GET_QUANZI_ADMIN_LIST_DONE:
			Logger.LOG(TAG, "加载圈主列表完成");
			if(adminArrayListTemp != null){
				// Clearing before copying keeps repeated DONE messages from stacking. A cache load
				// of 2 admins followed by a network load of 4 gives 5 items (4 plus the empty
				// one), not 8.
				if(adminArrayList != null && adminArrayList.size() > 0){
					adminArrayList.clear();
				}
				for(int i = 0; i < adminArrayListTemp.size(); i++){
					adminArrayList.add(adminArrayListTemp.get(i));
				}
				
				//添加假数据：时因为UI显示需要多添加一个数据
				QuanziAdmin quanziAdmin = new QuanziAdmin();
				adminArrayList.add(quanziAdmin);
				
				if (rule != null) {
					ruleTextView.setText(Html.fromHtml(rule));
				}
				// The same list object the adapter was built with is handed back, and then the
				// grid is redrawn.
				adapter.setmDatas(adminArrayList);
				adapter.notifyDataSetChanged();

				// 动画效果
				openAnimation(false, refreshImageView);

				scrollView.setVisibility(View.VISIBLE);
				netErrorLinearLayout.setVisibility(View.INVISIBLE);
				noResultLinearLayout.setVisibility(View.INVISIBLE);
			}
			break;
		case GET_QUANZI_ADMIN_LIST_NO_RESULT:
			//1.如果SharedPreferences中存在数据，则不需要展示页面异常信息
			QuanziGetQuanziAdminRuleRespons quanziGetQuanziAdminRuleRespons = QuanziDetailSharedPreference.getInstance().getQuanziAdminRuleResponse(context, qzid);
			// With cached data present, whatever is already on screen is left untouched and no
			// spinner or panel changes.
			if(quanziGetQuanziAdminRuleRespons != null){
				return;
			}
			//2.如果SharedPreferences中不存在数据，则需要展示页面异常信息，提醒用户重新尝试
			// 动画效果
			openAnimation(false, refreshImageView);
			// The content is set to GONE so it takes no space, while the panels use INVISIBLE;
			// only the "no result" panel becomes visible here.
			scrollView.setVisibility(View.GONE);
			netErrorLinearLayout.setVisibility(View.INVISIBLE);
			noResultLinearLayout.setVisibility(View.VISIBLE);
			break;
		case GET_QUANZI_ADMIN_LIST_NETWORK_ERROR:
			//1.如果SharedPreferences中存在数据，则不需要展示页面异常信息
			QuanziGetQuanziAdminRuleRespons quanziGetQuanziAdminRuleRespons2 = QuanziDetailSharedPreference.getInstance().getQuanziAdminRuleResponse(context, qzid);
			if(quanziGetQuanziAdminRuleRespons2 != null){
				return;
			}
			//2.如果SharedPreferences中不存在数据，则需要展示页面异常信息，提醒用户重新尝试
			// 动画效果
			openAnimation(false, refreshImageView);
			// Same cache check as above, but this case reveals the network-error panel instead of
			// the "no result" panel.
			scrollView.setVisibility(View.GONE);
			netErrorLinearLayout.setVisibility(View.VISIBLE);
			noResultLinearLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		// Fixes the orientation so that sensor rotation does not recreate the activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_main_quanzi_detail);
		context = MainQuanziDetailAcitivty.this;
		restHttpUtil = RestHttpUtil.getInstance(context);
		IdolApplicationManager.getInstance().addActivity(
				MainQuanziDetailAcitivty.this);
		// The receiver registered here is removed in onDestroy; it lets other screens close this
		// one by sending "activity_finish".
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		receiver = new QuanziDetailActivityReceiver();
		registerReceiver(receiver, intentFilter);

		// initView must run first because the header fields, setOnclickEvent and the adapter calls
		// below all use the views and the adapter it creates.
		initView();

		setOnclickEvent();

		// 接受intent过来的数据
		Bundle bundle = getIntent().getExtras();
		// Without extras, or without a "quanziNew" entry, the header stays blank, qzid stays null
		// and the cache lookup below is made with a null id.
		if (bundle != null) {
			quanziNew = bundle.getParcelable("quanziNew");
			if (quanziNew != null) {
				Logger.LOG(TAG, "当前圈子信息："+quanziNew.toString());
				qzid = quanziNew.get_id();
				// 圈名称
				quanziNameTextView.setText(quanziNew.getTitle() + "");
				// 圈描述
				quanziDescTextView.setText(quanziNew.getDesc() + "");
				// 圈里面多少个话题数
				topicNumTextView.setText(quanziNew.getMessage_num() + "话题");
				// 加载头像
				setImageView(qunaziImageView, quanziNew.getImg());
				
				// The adapter was created in initView while qzid was still null, so it gets the id
				// again here.
				adapter.setQzid(qzid);
				
				// The follow state shown comes from the locally stored follow list, not from the
				// server.
				if (isQuanziFollowed()) {
					Logger.LOG(TAG, "当前圈子已关注");
					followedTextView.setVisibility(View.VISIBLE);
					followTextView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG(TAG, "当前圈子未关注");
					followedTextView.setVisibility(View.INVISIBLE);
					followTextView.setVisibility(View.VISIBLE);
				}
			} else {
				Logger.LOG(TAG, "quanziNew == null");
			}

		} else {
			Logger.LOG(TAG, "bundle == null");
		}
		//获取缓存数据
		QuanziGetQuanziAdminRuleRespons quanziGetQuanziAdminRuleRespons = QuanziDetailSharedPreference.getInstance()
				.getQuanziAdminRuleResponse(context, qzid);
		if(quanziGetQuanziAdminRuleRespons != null){
			Logger.LOG(TAG, "有缓存数据");
			QuanziRule quanziRule = quanziGetQuanziAdminRuleRespons.qz_rule;
			if(quanziRule != null){
				rule = quanziRule.getRule();
			}
			QuanziAdmin[] quanziAdmins = quanziGetQuanziAdminRuleRespons.qz_list.list;
			if(quanziAdmins != null){
				//更换数据源（需要ArrayListTemp）
				for (int i = 0; i < quanziAdmins.length; i++) {
					adminArrayListTemp.add(quanziAdmins[i]);
				}
				// Posted rather than applied directly, so the list copy and the view changes
				// happen in doHandlerStuff like any network result.
				handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_DONE);
			}
			
			// Offline with a cache, the cached content simply stays on screen and no later refresh
			// is scheduled.
			if(IdolUtil.checkNet(context)){
				// This Handler belongs to the main thread; the delayed runnable only calls
				// accessQuanziAdmin, which starts its own worker thread.
				Handler sfhandler = new Handler();
				Runnable runnable = new Runnable() {

					@Override
					public void run() {
						// 访问网络
						accessQuanziAdmin();
					}
				};
				// 延迟3秒后再访问网络刷新数据
				sfhandler.postDelayed(runnable, 3000);
			}
		}else{
			// 动画效果
			openAnimation(true, refreshImageView);
			//访问网络
			if(IdolUtil.checkNet(context)){
				accessQuanziAdmin();
			}else{
				handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NETWORK_ERROR);
			}
		}
		
	}

	private void initView() {

		returnLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_actionbar_return);
		qunaziImageView = (ImageView) this.findViewById(R.id.iv_quanzi_icon);
		quanziNameTextView = (TextView) this.findViewById(R.id.tv_quanzi_name);
		topicNumTextView = (TextView) this.findViewById(R.id.tv_topic_num);
		followTextView = (TextView) this.findViewById(R.id.tv_quanzi_follow);
		followedTextView = (TextView) this
				.findViewById(R.id.tv_quanzi_followed);
		quanziDescTextView = (TextView) this.findViewById(R.id.tv_quanzi_desc);
		gridView = (GridViewInScrollView) this.findViewById(R.id.gridview);
		ruleTextView = (TextView) this.findViewById(R.id.tv_rule);
		scrollView = (ScrollView) this.findViewById(R.id.scroll_view);
		netErrorLinearLayout = (LinearLayout) this.findViewById(R.id.ll_network_error);
		noResultLinearLayout = (LinearLayout) this.findViewById(R.id.ll_no_result_error);
		refreshImageView = (ImageView) this.findViewById(R.id.imgv_refresh);

		// 禁用滚动条
		gridView.setHaveScrollbar(false);
		// A colour of 0 is fully transparent in ARGB, so the grid draws no cache tint and no
		// pressed or selected highlight.
		gridView.setCacheColorHint(0);
		gridView.setSelector(new ColorDrawable(0));

		adapter = new MainQuanziDetailActivityAdapter(context,
				adminArrayList, R.layout.activity_main_quanzi_detail_admin_list_item);
		gridView.setAdapter(adapter);
		adapter.setQzid(qzid);
		// Sets the adapter's busy flag while the grid is dragged or flung. When scrolling stops it
		// clears the flag and redraws, so cells bound during the scroll are rebound.
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					adapter.setBusy(false);
					adapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					adapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					adapter.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
	}

	private void setOnclickEvent() {
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Retry: starts the spinner, hides the content and both panels, then requests again. When
		// offline it re-posts the network-error code, which shows the panel only if nothing is
		// cached.
		netErrorLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 动画效果
				openAnimation(true, refreshImageView);
				scrollView.setVisibility(View.GONE);
				netErrorLinearLayout.setVisibility(View.INVISIBLE);
				noResultLinearLayout.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					accessQuanziAdmin();
				}else{
					handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NETWORK_ERROR);
				}
			}
		});
		// Same retry steps as the network-error panel.
		noResultLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 动画效果
				openAnimation(true, refreshImageView);
				scrollView.setVisibility(View.GONE);
				netErrorLinearLayout.setVisibility(View.INVISIBLE);
				noResultLinearLayout.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(context)){
					accessQuanziAdmin();
				}else{
					handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NETWORK_ERROR);
				}
			}
		});
		// Follow acts at once without waiting for the server. It starts the request thread, sets
		// follow type 17003 on quanziNew, swaps the buttons and broadcasts the updated Parcelable
		// under three actions. If quanziNew is null it only logs; when offline it shows a toast.
		followTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(context)) {
					if (quanziNew != null) {
						startInitQuanziFollowDataTask(quanziNew.get_id());
						Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
						quanziNew
								.setFollowType(17003);
						followTextView.setVisibility(View.INVISIBLE);
						followedTextView.setVisibility(View.VISIBLE);
						// 通知主页话题列表数据不需要再网络请求
						Intent intent = new Intent();
						intent.setAction("main_quanzi_huati_list_follow_quanzi");
						Bundle bundle = new Bundle();
						bundle.putParcelable("quanziNew", quanziNew);
						bundle.putBoolean("needRequest", false);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);

						// 通知MainActivity
						Intent intent5 = new Intent();
						intent5.setAction("main_follow_quanzi");
						Bundle bundle5 = new Bundle();
						bundle5.putParcelable("quanziNew", quanziNew);
						bundle5.putBoolean("needRequest", false);
						intent5.putExtras(bundle5);
						context.sendBroadcast(intent5);

						// MainHomePage
						Intent intent9 = new Intent();
						intent9.setAction("main_quanzi_homepage_follow_quanzi");
						Bundle bundle9 = new Bundle();
						bundle9.putParcelable("quanziNew", quanziNew);
						intent9.putExtras(bundle9);
						context.sendBroadcast(intent9);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++quanziNew == null>>>>>>");
					}
				} else {
					UIHelper.ToastMessage(context, context.getResources()
							.getString(R.string.idol_init_network_error_msg));
				}
			}
		});

		// Unfollow is allowed only when the stored follow list has more than one entry. With one
		// entry, none, or a missing list, it shows the follow-empty tip instead, so the last
		// followed quanzi cannot be dropped here.
		followedTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (IdolUtil.checkNet(context)) {
					ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference
							.getInstance().getQuanziFollowArrayList(context);
					Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList =="
							+ quanziNewFollowTempArrayList);
					if (quanziNewFollowTempArrayList != null
							&& quanziNewFollowTempArrayList.size() > 1) {
						Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList =="
								+ quanziNewFollowTempArrayList);

						// With a null quanziNew nothing happens and no toast is shown. Otherwise
						// it mirrors the follow path with follow type 17001 and the matching
						// unfollow actions.
						if (quanziNew != null) {
							Logger.LOG(TAG,
									">>>>>>++++++quanziNew != null>>>>>>");
							startInitQuanziUnFollowDataTask(quanziNew.get_id());
							quanziNew
									.setFollowType(17001);
							followTextView.setVisibility(View.VISIBLE);
							followedTextView.setVisibility(View.INVISIBLE);
							// 通知主页话题列表数据不需要再网络请求
							Intent intent = new Intent();
							intent.setAction("main_quanzi_huati_list_unfollow_quanzi");
							Bundle bundle10 = new Bundle();
							bundle10.putParcelable("quanziNew", quanziNew);
							bundle10.putBoolean("needRequest", false);
							intent.putExtras(bundle10);
							context.sendBroadcast(intent);

							// 通知MainActivity
							Intent intent5 = new Intent();
							intent5.setAction("main_unfollow_quanzi");
							Bundle bundle5 = new Bundle();
							bundle5.putParcelable("quanziNew", quanziNew);
							bundle5.putBoolean("needRequest", false);
							intent5.putExtras(bundle5);
							context.sendBroadcast(intent5);

							// MainHomePage
							Intent intent9 = new Intent();
							intent9.setAction("main_quanzi_homepage_unfollow_quanzi");
							Bundle bundle9 = new Bundle();
							bundle9.putParcelable("quanziNew", quanziNew);
							intent9.putExtras(bundle9);
							context.sendBroadcast(intent9);
						}
					} else {
						UIHelper.ToastMessage(
								context,
								context.getResources().getString(
										R.string.quanzi_follow_empty_tip));
					}

				} else {
					UIHelper.ToastMessage(context, context.getResources()
							.getString(R.string.idol_init_network_error_msg));
				}

			}
		});
	}

	/**
	 * 判断当前圈子是否已经关注
	 * 
	 * @return
	 */
	public boolean isQuanziFollowed() {
		// Scans the stored follow list for an entry whose id matches quanziNew's id, ignoring
		// case, and returns true on the first match. It returns false when the list is null or
		// empty or when quanziNew or its id is null.
		boolean isFollowed = false;
		ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference
				.getInstance().getQuanziFollowArrayList(context);
		if (quanziFollowArrayList != null && quanziFollowArrayList.size() > 0) {
			for (int i = 0; i < quanziFollowArrayList.size(); i++) {
				QuanziNew quanziNewTemp = quanziFollowArrayList.get(i);
				if (quanziNewTemp != null && quanziNewTemp.get_id() != null) {
					if (quanziNew != null && quanziNew.get_id() != null) {
						if (quanziNewTemp.get_id().equalsIgnoreCase(
								quanziNew.get_id())) {
							isFollowed = true;
							return isFollowed;
						}
					}
				}
			}
		}
		return isFollowed;
	}

	/**
	 * 加载圈子头像
	 * 
	 * @param imageView
	 * @param picUrl
	 */
	private void setImageView(ImageView imageView, String picUrl) {
		// A URL that is non-empty and not the literal text "null" is loaded through a tag that
		// uses the default avatar as both placeholder and error image. Any other value puts the
		// default avatar resource into the view directly.
		ImageManager imageManager = IdolApplication.getImageLoader();
		if (picUrl != null && !picUrl.equalsIgnoreCase("")
				&& !picUrl.equalsIgnoreCase("null")) {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
					context, R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			imageView.setTag(imageTagFactory.build(picUrl, context));
			imageManager.getLoader().load(imageView, false);
		} else {
			ImageWrapper imageview = new ImageWrapper(imageView);
			imageManager.cacheResourceImage(imageview,
					R.drawable.idol_userinfo_avatar_default);
		}
	}

	/**
	 * Loads refresh_anim again on each call and makes it linear. true starts it and shows the
	 * view; false stops it and hides the view with INVISIBLE, so the layout keeps its space.
	 */
	private void openAnimation(boolean isOpen, ImageView targeImageView) {
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.refresh_anim);
		animation.setInterpolator(new LinearInterpolator());
		if (isOpen) {
			targeImageView.startAnimation(animation);
			targeImageView.setVisibility(View.VISIBLE);
		} else {
			targeImageView.clearAnimation();
			targeImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 访问网络
	 */
	public void accessQuanziAdmin() {

		// Each call starts a new thread that sends the admin/rule request for the current qzid. A
		// RestException, a null response or a null qz_list each post NO_RESULT, never
		// NETWORK_ERROR. A list array of null posts nothing, so the screen stays as it was.
		new Thread() {
			public void run() {

				final QuanziGetQuanziAdminRuleRequest quanziGetQuanziAdminRuleRequest = new QuanziGetQuanziAdminRuleRequest.Builder(
						qzid).create();
				restHttpUtil.request(quanziGetQuanziAdminRuleRequest,
						new ResponseListener<QuanziGetQuanziAdminRuleRespons>() {

							@Override
							public void onRestException(RestException e) {
								Logger.LOG(TAG, "获取圈子管理员列表出现异常："+e.toString());
								handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NO_RESULT);
							}

							@Override
							public void onComplete(
									QuanziGetQuanziAdminRuleRespons response) {
								// 数据封装
								if (response != null && response.qz_list != null) {
									Logger.LOG(TAG, "圈主列表与圈规response != null"+response.toString());
									//保存请求的数据
									QuanziDetailSharedPreference.getInstance().setQuanziAdminRuleResponse(context, response, qzid);
									
									//更换数据源
									QuanziRule quanziRule = response.qz_rule;
									if(quanziRule != null){
										rule = quanziRule.getRule();
									}
									QuanziAdminList quanziAdminList = response.qz_list;
									if(quanziAdminList != null){
										QuanziAdmin[] quanziAdmins = quanziAdminList.list;
										if(quanziAdmins != null){
											// Staging list is emptied and refilled on this worker
											// thread; the visible list changes only when handler
											// processes DONE.
											if(adminArrayListTemp != null && adminArrayListTemp.size() > 0){
												adminArrayListTemp.clear();
											}
											//更换数据源
											for (int i = 0; i < quanziAdmins.length; i++) {
												adminArrayListTemp.add(quanziAdmins[i]);
											}
											handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_DONE);
										}
									} else {
										handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NO_RESULT);
									}
								} else {
									Logger.LOG(TAG, "response == null");
									handler.sendEmptyMessage(GET_QUANZI_ADMIN_LIST_NO_RESULT);
								}

							}
						});
			};
		}.start();

	}

	/**
	 * 表明这个圈已经被关注
	 * 
	 * @param quanziID
	 */
	public void startInitQuanziFollowDataTask(String quanziID) {
		Logger.LOG(TAG,
				">>>>++++++startInitQuanziFollowDataTask>>>>>>>>>>>>>");
		InitQuanziFollowDataTask initQuanziFollowDataTask = new InitQuanziFollowDataTask(
				quanziID);
		initQuanziFollowDataTask.start();
	}

	/**
	 * 表明这个圈已经被取消关注
	 * 
	 * @param quanziID
	 */
	public void startInitQuanziUnFollowDataTask(String quanziID) {
		Logger.LOG(TAG,
				">>>>++++++startInitQuanziUnFollowDataTask>>>>>>>>>>>>>");
		InitQuanziUnFollowDataTask initQuanziUnFollowDataTask = new InitQuanziUnFollowDataTask(
				quanziID);
		initQuanziUnFollowDataTask.start();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Any exception from unregistering, such as a receiver that is no longer registered, is
		// swallowed so that destroying the activity cannot fail here.
		super.onDestroy();
		try {
			if (receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Finishes this activity on any broadcast whose action equals "activity_finish", ignoring
	 * case.
	 */
	class QuanziDetailActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase(
					"activity_finish")) {
				MainQuanziDetailAcitivty.this.finish();
			}
		}

	}

	/**
	 * 表明这个圈已经被取消关注
	 */
	class InitQuanziUnFollowDataTask extends Thread {

		/**
		 * Hides the activity's qzid, so the request always uses the id the task was built with,
		 * even if the activity's field changes later.
		 */
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziUnFollowDataTask(String quanziId) {
			this.qzid = quanziId;
		}

		/**
		 * Gets channel id, IMEI and MAC from the application context and sends them with the id in
		 * the unfollow request. The call counts as a success only when response.ok equals "1",
		 * ignoring case. Either outcome goes to handler as a message with the id under "qzid".
		 */
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			final QuanziGetNewUnFollowRequest quanziGetNewUnFollowRequest = new QuanziGetNewUnFollowRequest.Builder(
					channelId, imei, mac, qzid).create();
			restHttpUtil.request(quanziGetNewUnFollowRequest,
					new ResponseListener<QuanziGetNewUnFollowResponse>() {

						@Override
						public void onRestException(RestException e) {
							Message msg = Message.obtain();
							msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
							Bundle data = new Bundle();
							data.putString("qzid", qzid);
							msg.setData(data);
							handler.sendMessage(msg);
						}

						@Override
						public void onComplete(QuanziGetNewUnFollowResponse response) {
							// 数据封装
							if (response != null && response.ok != null
									&& response.ok.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewUnFollowResponse != null");
								Message msg = Message.obtain();
								msg.what = INIT_UNFOLLOW_QUANZI_DONE;
								Bundle data = new Bundle();
								data.putString("qzid", qzid);
								msg.setData(data);
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewUnFollowResponse == null");
								Message msg = Message.obtain();
								msg.what = INIT_UNFOLLOW_QUANZI_FAIL;
								Bundle data = new Bundle();
								data.putString("qzid", qzid);
								msg.setData(data);
								handler.sendMessage(msg);
							}

						}
					});
		}
	}

	/**
	 * 表明这个圈已经被关注
	 */
	class InitQuanziFollowDataTask extends Thread {

		/**
		 * Hides the activity's qzid, so the follow request uses the id passed when the task was
		 * built.
		 */
		private String qzid;

		public String getQzid() {
			return qzid;
		}

		public void setQzid(String qzid) {
			this.qzid = qzid;
		}

		public InitQuanziFollowDataTask(String quanziId) {
			this.qzid = quanziId;
		}

		/**
		 * Mirror of the unfollow task using the follow request and follow codes; again only an ok
		 * value of "1" counts as success, and every other response, or an exception, sends
		 * INIT_FOLLOW_QUANZI_FAIL.
		 */
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			final QuanziGetNewFollowRequest quanziGetNewFollowRequest = new QuanziGetNewFollowRequest.Builder(
					channelId, imei, mac, qzid).create();
			restHttpUtil.request(quanziGetNewFollowRequest,
					new ResponseListener<QuanziGetNewFollowResponse>() {

						@Override
						public void onRestException(RestException e) {
							Message msg = Message.obtain();
							msg.what = INIT_FOLLOW_QUANZI_FAIL;
							Bundle data = new Bundle();
							data.putString("qzid", qzid);
							msg.setData(data);
							handler.sendMessage(msg);
						}

						@Override
						public void onComplete(QuanziGetNewFollowResponse response) {
							// 数据封装
							if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
								Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewFollowResponse != null");
								Message msg = Message.obtain();
								msg.what = INIT_FOLLOW_QUANZI_DONE;
								Bundle data = new Bundle();
								data.putString("qzid", qzid);
								msg.setData(data);
								handler.sendMessage(msg);
							} else {
								Logger.LOG(TAG, ">>>>>>++++++QuanziGetNewFollowResponse == null");
								Message msg = Message.obtain();
								msg.what = INIT_FOLLOW_QUANZI_FAIL;
								Bundle data = new Bundle();
								data.putString("qzid", qzid);
								msg.setData(data);
								handler.sendMessage(msg);
							}

						}
					});
		}
	}

}
