/*
 * Hosts a list fragment under three tab headers (recommend, active, latest) and drives overlays
 * and dialogs from broadcasts. onCreate inflates the layout and adds the fragment with "autoInit"
 * set, on first creation only. It then wires the click listeners, registers MainPageReceiver and
 * posts a delayed message. A tab click checks the network, stores the new mode in pagerMasterMode,
 * restyles the three headers and broadcasts a change action; the fragment is never called
 * directly. The receiver shows or hides the loading overlay, routes apply-status results to a
 * screen or dialog, warns about follow limits and can finish the activity. onDestroy unregisters
 * it.
 */
package com.ixrivex.android.activity.main.quanzi.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.QuanzhuApplyStatusDialog;
import com.ixrivex.android.activity.maintab.fragment.video.MainFragmentMainFeedRecommendMaster;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainMasterRecommendListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 * Activity whose shared state is pagerMasterMode plus the view fields found in onCreate; the click
 * listeners and MainPageReceiver read and write these same fields.
 */
public class MainFoundcommunityMasterAll extends BaseActivity {

	/**
	 * Tag passed to every Logger call in this class, including the inner classes.
	 */
	private static final String TAG = "MainFoundcommunityMasterAll";

	/**
	 * Holds the activity itself, assigned in onCreate, so it is null until then; it is used for
	 * resources, toasts, broadcasts and receiver registration.
	 */
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	/**
	 * Built in a field initializer, before onCreate runs, with this activity passed to
	 * WeakReferenceHandler; messages reach doHandlerStuff through handleMessage.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Delay in milliseconds for sendEmptyMessageDelayed in onCreate; the constant below is the
	 * message's what code, not a time.
	 */
	private static final int INIT_MAIN_FOUND_COMMUNITY_MASTER_FRAGMENT_DELAYED = 100;
	private static final int INIT_MAIN_FOUND_COMMUNITY_MASTER_FRAGMENT = 100741;
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionBarReturnLinearLayout;
	private RelativeLayout titleMasterRelativeLayout;
	private RelativeLayout masterscrollabletabviewRelativeLayout;
	private RelativeLayout masterRecommendRelativeLayout;
	private TextView masterRecommendTextView;
	private View masterRecommendLineView;
	private RelativeLayout masterActiveRelativeLayout;
	private TextView masterActiveTextView;
	private View masterActiveLineView;
	private RelativeLayout masterLatestRelativeLayout;
	private TextView masterLatestTextView;
	private View masterLatestLineView;
	private TextView masterApplyTextView;
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private TextView progressbarTextView;
	private ImageView refreshDarkImageView;
	private RelativeLayout needFollowTipRelativeLayout;
	private ImageView needFollowTipImageView;


	/**
	 * Mode codes compared against pagerMasterMode and against the "pagerMasterMode" extra of the
	 * recommend_tip_on broadcast; the field starts at RECOMMEND, so a first tap on the recommend
	 * tab only logs.
	 */
	public static final int PAGER_MASTER_MODE_RECOMMEND = 170401;
	public static final int PAGER_MASTER_MODE_ACTIVE = 170404;
	public static final int PAGER_MASTER_MODE_LATEST = 170408;
	private int pagerMasterMode = PAGER_MASTER_MODE_RECOMMEND;
	private MainPageReceiver mainPageReceiver;
	/**
	 * Built once in onCreate and reused for all three follow-limit warnings; setVipTip swaps its
	 * text before each show.
	 */
	private MainFoundcommunityMastervipOpenDialog mainFoundcommunityMastervipOpenDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onCreate>>>>");

		// Android requires requestWindowFeature before setContentView; called afterwards it throws
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_found_community_master_all_main);
		context = MainFoundcommunityMasterAll.this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(this);

		// Created before the receiver is registered, so the follow-limit branch never finds this
		// field null.
		mainFoundcommunityMastervipOpenDialog = new MainFoundcommunityMastervipOpenDialog.Builder(MainFoundcommunityMasterAll.this,MainFoundcommunityMasterAll.this).create();

		// These lookups only work after setContentView above; before it findViewById returns null.
		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		actionBarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		titleMasterRelativeLayout = (RelativeLayout)findViewById(R.id.rl_title_master);
		masterscrollabletabviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_master_scrollabletabview);
		masterRecommendRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_master_recommend);
		masterRecommendTextView = (TextView)findViewById(R.id.tv_master_recommend);
		masterRecommendLineView = findViewById(R.id.view_master_recommend_line);
		masterActiveRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_master_active);
		masterActiveTextView = (TextView)findViewById(R.id.tv_master_active);
		masterActiveLineView = findViewById(R.id.view_master_active_line);
		masterLatestRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_master_latest);
		masterLatestTextView = (TextView)findViewById(R.id.tv_master_latest);
		masterLatestLineView = findViewById(R.id.view_master_latset_line);
		masterApplyTextView = (TextView)findViewById(R.id.tv_master_apply);
		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		refreshDarkImageView = (ImageView) findViewById(R.id.imgv_refresh_dark);
		progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
		needFollowTipRelativeLayout = (RelativeLayout)findViewById(R.id.rl_need_follow_tip);
		needFollowTipImageView = (ImageView)findViewById(R.id.imgv_need_follow_tip);

		// On recreation the FragmentManager restores the fragment itself, so adding it again would
		// stack a second copy; commitAllowingStateLoss avoids IllegalStateException if state was
		// already saved.
		if (savedInstanceState == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			Bundle bundle = new Bundle();
			bundle.putBoolean("autoInit", true);
			fragmentTransaction.add(R.id.rl_fragment, MainFragmentMainFeedRecommendMaster.newInstance(bundle)).commitAllowingStateLoss();
		}

		actionBarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>+++++actionBarReturnLinearLayout onClick>>>>");

				finish();
			}
		});

		// Tapping the tip hides it with INVISIBLE, which keeps its layout space; the
		// need_follow_tip broadcast shows it again.
		needFollowTipRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++needFollowTipRelativeLayout onClick>>>>>>");

				if(needFollowTipRelativeLayout.getVisibility() == View.VISIBLE){
					needFollowTipRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Tapping the selected tab only logs. Otherwise a failed network check toasts and leaves
		// mode and styling unchanged. Example: mode ACTIVE (170404), tap recommend with network
		// up, mode becomes 170401, recommend turns red with its line shown, and
		// "change_main_fragment_main_feed_master_recommend" is sent.
		masterRecommendRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++masterRecommendRelativeLayout onClick>>>>>>");
				Logger.LOG(TAG, ">>>>++++++pagerMasterMode ==" + pagerMasterMode);
				if(pagerMasterMode == PAGER_MASTER_MODE_RECOMMEND){
					Logger.LOG(TAG, ">>>>++++++pager_master_mode_recommend>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>++++++!pager_master_mode_recommend>>>>>>");

					boolean isNetok = true;
					isNetok = IdolUtil.checkNet(context);
					if(isNetok){
						// The mode is stored before the broadcast, so a second tap sees the new
						// mode and does nothing.
						pagerMasterMode = PAGER_MASTER_MODE_RECOMMEND;

						masterRecommendRelativeLayout.setVisibility(View.VISIBLE);
						masterRecommendTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						masterRecommendLineView.setVisibility(View.VISIBLE);

						masterActiveRelativeLayout.setVisibility(View.VISIBLE);
						masterActiveTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterActiveLineView.setVisibility(View.INVISIBLE);

						masterLatestRelativeLayout.setVisibility(View.VISIBLE);
						masterLatestTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterLatestLineView.setVisibility(View.INVISIBLE);

						// sendBroadcast is asynchronous: the headers are already restyled whether
						// or not any receiver acts on the change.
						Intent intent = new Intent();
						intent.setAction("change_main_fragment_main_feed_master_recommend");
						context.sendBroadcast(intent);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			}
		});

		// Same pattern as the recommend tab: selected tab red with its line shown, the other two
		// in the 54 colour with lines hidden, then the active change broadcast.
		masterActiveRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++masterActiveRelativeLayout onClick>>>>>>");
				if(pagerMasterMode == PAGER_MASTER_MODE_ACTIVE){
					Logger.LOG(TAG, ">>>>++++++pager_master_mode_active>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>++++++!pager_master_mode_active>>>>>>");

					boolean isNetok = true;
					isNetok = IdolUtil.checkNet(context);
					if(isNetok){
						pagerMasterMode = PAGER_MASTER_MODE_ACTIVE;

						masterRecommendRelativeLayout.setVisibility(View.VISIBLE);
						masterRecommendTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterRecommendLineView.setVisibility(View.INVISIBLE);

						masterActiveRelativeLayout.setVisibility(View.VISIBLE);
						masterActiveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						masterActiveLineView.setVisibility(View.VISIBLE);

						masterLatestRelativeLayout.setVisibility(View.VISIBLE);
						masterLatestTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterLatestLineView.setVisibility(View.INVISIBLE);

						Intent intent = new Intent();
						intent.setAction("change_main_fragment_main_feed_master_active");
						context.sendBroadcast(intent);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			}
		});

		// Same pattern for the latest tab; the three listeners must stay in step, since each sets
		// the styling of all three headers.
		masterLatestRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++masterLatestRelativeLayout onClick>>>>>>");
				if(pagerMasterMode == PAGER_MASTER_MODE_LATEST){
					Logger.LOG(TAG, ">>>>++++++pager_master_mode_latest>>>>>>");
				}else{
					Logger.LOG(TAG, ">>>>++++++!pager_master_mode_latest>>>>>>");

					boolean isNetok = true;
					isNetok = IdolUtil.checkNet(context);
					if(isNetok){
						pagerMasterMode = PAGER_MASTER_MODE_LATEST;

						masterRecommendRelativeLayout.setVisibility(View.VISIBLE);
						masterRecommendTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterRecommendLineView.setVisibility(View.INVISIBLE);

						masterActiveRelativeLayout.setVisibility(View.VISIBLE);
						masterActiveTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
						masterActiveLineView.setVisibility(View.INVISIBLE);

						masterLatestRelativeLayout.setVisibility(View.VISIBLE);
						masterLatestTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
						masterLatestLineView.setVisibility(View.VISIBLE);

						Intent intent = new Intent();
						intent.setAction("change_main_fragment_main_feed_master_latest");
						context.sendBroadcast(intent);
					}else{
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			}
		});

		// Does not change the mode. With network up it first sends tip_on, which this activity's
		// own receiver handles by showing the spinning overlay, then sends the apply_status
		// request.
		titleMasterRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++titleMasterRelativeLayout onClick>>>>>>");
				boolean isNetok = true;
				isNetok = IdolUtil.checkNet(context);
				if(isNetok){
					Intent intent = new Intent();
					intent.setAction("main_fragment_recommend_master_apply_status_tip_on");
					context.sendBroadcast(intent);
					Intent intent1 = new Intent();
					intent1.setAction("main_fragment_recommend_master_apply_status");
					context.sendBroadcast(intent1);
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		// The six tip and dialog actions update this screen; "activity_finish" lets any sender
		// close it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("main_fragment_recommend_master_apply_status_tip_on");
		intentFilter.addAction("main_fragment_recommend_master_apply_status_tip_off");
		intentFilter.addAction("main_fragment_recommend_master_recommend_tip_on");
		intentFilter.addAction("main_fragment_recommend_master_recommend_tip_off");
		intentFilter.addAction("main_fragment_recommend_master_need_follow_tip");
		intentFilter.addAction("show_follow_max_dialog_main_master_recommend");

		intentFilter.addAction("activity_finish");

		mainPageReceiver = new MainPageReceiver();
		// Registered on the activity context; onDestroy must unregister it or the activity leaks
		// its receiver.
		context.registerReceiver(mainPageReceiver, intentFilter);

		// Fires 100 ms later with the INIT code; doHandlerStuff only logs that message.
		handler.sendEmptyMessageDelayed(INIT_MAIN_FOUND_COMMUNITY_MASTER_FRAGMENT,INIT_MAIN_FOUND_COMMUNITY_MASTER_FRAGMENT_DELAYED);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
	 * which the catch absorbs.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		try {
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static nested class, so it holds no implicit reference to the activity; the activity goes to
	 * the superclass constructor instead.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundcommunityMasterAll> {

		public myHandler(MainFoundcommunityMasterAll reference) {
			super(reference);
		}

		@Override
		public void  handleMessage(MainFoundcommunityMasterAll reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Switches on msg.what: the INIT code is logged and any other code is ignored.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {
			case INIT_MAIN_FOUND_COMMUNITY_MASTER_FRAGMENT:
			{
				Logger.LOG(TAG, ">>>>++++++init_main_found_community_master_fragment>>>>>>");

			}
			break;

			default:
				break;
		}
	}

	/**
	 * Inner non-static class so it can reach the activity's views and fields; actions are matched
	 * by string equality in turn and at most one branch runs.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Loads refresh_anim with a LinearInterpolator so it runs at a constant rate, sets the
			// status text, then shows the transparent layer, dark panel and spinner image.
			if(intent.getAction().equals("main_fragment_recommend_master_apply_status_tip_on")){
				Logger.LOG(TAG, ">>>>>>>++++++++main_fragment_recommend_master_apply_status_tip_on>>>>>>>");
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshDarkImageView.startAnimation(operatingAnim);
				progressbarTextView.setText(MainFoundcommunityMasterAll.this.context.getResources().getString(R.string.idol_quanzi_huati_feed_master_status_tip));

				transparentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.VISIBLE);
				refreshDarkImageView.setVisibility(View.VISIBLE);

			}else if(intent.getAction().equals("main_fragment_recommend_master_apply_status_tip_off")){
				// Stops the spinner and hides the overlay, then branches on the "status" extra.
				// Codes 0 and 1 show the status dialog; -1, 2 and any other value open
				// IdolMasterIntroduceActivity. A missing key makes Bundle.getInt return 0, so it
				// takes the dialog branch with source 10014.
				Logger.LOG(TAG, ">>>>>>>++++++++main_fragment_recommend_master_apply_status_tip_off>>>>>>>");
				refreshDarkImageView.clearAnimation();

				transparentLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.INVISIBLE);

				Bundle b = intent.getExtras();
				int status = b.getInt("status");
				Logger.LOG(TAG, ">>>>++++++++++status ==" + status);

				final int DAREN_APPLY_STATUS_OFF = -1;
				final int DAREN_APPLY_STATUS_ON = 0;
				final int DAREN_APPLY_STATUS_PASS = 1;
				final int DAREN_APPLY_STATUS_NOT_PASS = 2;

				if(status == DAREN_APPLY_STATUS_OFF){
					Logger.LOG(TAG, ">>>>++++++++++status daren_apply_status_off>>>>>>");

					Intent in = new Intent();
					in.setClass(context, IdolMasterIntroduceActivity.class);
					// NEW_TASK lets startActivity run from the receiver's Context, which need not
					// be an Activity.
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(in);
				}else if(status == DAREN_APPLY_STATUS_ON){
					Logger.LOG(TAG, ">>>>++++++++++status daren_apply_status_on>>>>>>");

					// A new dialog is built from the receiver's context on every broadcast; the
					// instance is not kept.
					QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
					// dialog source: apply status "on"
					quanzhuApplyStatusDialog.setFrom(10014);
					quanzhuApplyStatusDialog.show();
				}else if(status == DAREN_APPLY_STATUS_PASS){
					Logger.LOG(TAG, ">>>>++++++++++status daren_apply_status_pass>>>>>>");

					QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
					// dialog source: apply status "pass"
					quanzhuApplyStatusDialog.setFrom(10015);
					quanzhuApplyStatusDialog.show();
				}else if(status == DAREN_APPLY_STATUS_NOT_PASS){
					Logger.LOG(TAG, ">>>>++++++++++status daren_apply_status_not_pass>>>>>>");

					Intent in = new Intent();
					in.setClass(context, IdolMasterIntroduceActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(in);
				}else{
					Logger.LOG(TAG, ">>>>++++++++++status error>>>>>>");

					Intent in = new Intent();
					in.setClass(context, IdolMasterIntroduceActivity.class);
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(in);
				}
			}else if(intent.getAction().equals("main_fragment_recommend_master_recommend_tip_on")){
				// The local pagerMasterMode shadows the field, so the field is not updated. An
				// unknown mode keeps the old text but still shows the overlay. The spinner is GONE
				// here, so only the text panel appears.
				Logger.LOG(TAG, ">>>>>>>++++++++main_fragment_recommend_master_recommend_tip_on>>>>>>>");

				Bundle b = intent.getExtras();
				int pagerMasterMode = b.getInt("pagerMasterMode");
				Logger.LOG(TAG, ">>>>++++++++++pagerMasterMode ==" + pagerMasterMode);
				if(pagerMasterMode == PAGER_MASTER_MODE_RECOMMEND){
					Logger.LOG(TAG, ">>>>++++++++++pagerMasterMode == pager_master_mode_recommend>>>>>>");
					progressbarTextView.setText(MainFoundcommunityMasterAll.this.context.getResources().getString(R.string.idol_quanzi_huati_feed_master_recommend_tip));
				}else if(pagerMasterMode == PAGER_MASTER_MODE_ACTIVE){
					Logger.LOG(TAG, ">>>>++++++++++pagerMasterMode == pager_master_mode_active>>>>>>");
					progressbarTextView.setText(MainFoundcommunityMasterAll.this.context.getResources().getString(R.string.idol_quanzi_huati_feed_master_active_tip));
				}else if(pagerMasterMode == PAGER_MASTER_MODE_LATEST){
					Logger.LOG(TAG, ">>>>++++++++++pagerMasterMode == pager_master_mode_latest>>>>>>");
					progressbarTextView.setText(MainFoundcommunityMasterAll.this.context.getResources().getString(R.string.idol_quanzi_huati_feed_master_latest_tip));
				}else{
					Logger.LOG(TAG, ">>>>++++++++++pagerMasterMode == error>>>>>>");
				}

				transparentLinearLayout.setVisibility(View.VISIBLE);
				loadingDarkLinearLayout.setVisibility(View.VISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
			}else if(intent.getAction().equals("main_fragment_recommend_master_recommend_tip_off")){
				// Hides the text overlay; the spinner stays GONE, unlike apply_status_tip_off,
				// which leaves it INVISIBLE.
				Logger.LOG(TAG, ">>>>>>>++++++++main_fragment_recommend_master_recommend_tip_off>>>>>>>");
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
				refreshDarkImageView.setVisibility(View.GONE);
			}else if(intent.getAction().equals("main_fragment_recommend_master_need_follow_tip")){
				Logger.LOG(TAG, ">>>>>>>++++++++main_fragment_recommend_master_need_follow_tip>>>>>>>");
				// Writes false to the need-follow-tip preference before showing the tip; the
				// stored value is not checked before showing it here.
				MainFragmentMainMasterRecommendListParamSharedPreference.getInstance().setNeedFollowTipOn(context, false);
				needFollowTipRelativeLayout.setVisibility(View.VISIBLE);
			}else if(intent.getAction().equals("show_follow_max_dialog_main_master_recommend")){
				Logger.LOG(TAG, ">>>>>>>++++++++show_follow_max_dialog_main_master_recommend>>>>>>>");
				// Limits are inclusive: for a vip user 3000 opens the dialog and 2999 only logs.
				// getUserIsVip is read again in the second test, so the two reads may differ if
				// the preference changes in between.
				Bundle b = intent.getExtras();
				int followNum = b.getInt("followNum");
				Logger.LOG(TAG, ">>>>>>++++++followNum ==" + followNum);

				// 1 = vip user, 2 = expired vip user; follow limits are 3000 for vip, 800 otherwise
				if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 1){
					Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
					if(followNum >= 3000){
						Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
						// Uses the same transparent layer as the loading overlay, so a later
						// tip_off or recommend_tip_off broadcast also hides it.
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundcommunityMastervipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
						mainFoundcommunityMastervipOpenDialog.show();
					}else{
						Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
					}
				}else if(UserParamSharedPreference.getInstance().getUserIsVip(context) == 2){
					Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
					if(followNum >= 800){
						Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundcommunityMastervipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
						mainFoundcommunityMastervipOpenDialog.show();
					}else{
						Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}else{
					// Any other vip value, including 0, uses the 800 limit with the plain
					// follow-max text. Example: followNum 800 shows the dialog, 799 only logs.
					Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
					if(followNum >= 800){
						Logger.LOG(TAG, ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
						setTransparentBgVisibility(View.VISIBLE);
						mainFoundcommunityMastervipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
						mainFoundcommunityMastervipOpenDialog.show();
					}else{
						Logger.LOG(TAG, ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
					}
				}

			}else if(intent.getAction().equals("activity_finish")){
				// Finishing leads to onDestroy, which unregisters this receiver.
				Logger.LOG(TAG, ">>>>>>>>>>=====MainPageReceiver activity_finish>>>>>>");
				finish();
			}
		}
	}

	/**
	 * Changes only the transparent layer and leaves the dark loading panel and spinner as they
	 * are.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}

}
