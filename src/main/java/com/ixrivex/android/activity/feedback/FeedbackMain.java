/*
 * Hosts the feedback flow as one activity that swaps fragments inside the rl_fragment container.
 * onCreate reads the integer feedbackType extra and picks the first page. Type 6 opens the
 * idol-shop classification page. Types 1, 2, 3, 4, 5 and 7 open the detail page with that type in
 * its arguments. Any other value opens the general classification page. Later switches arrive as
 * broadcasts handled by FeedbackDataReceiver, and the back key steps back through the pages; both
 * go through changeFragmentContent, and both read and update initFeedbackFragment,
 * currentFeedbackFragment and currentMainFragment.
 */
package com.ixrivex.android.activity.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 * 反馈页面
 *
 */
public class FeedbackMain extends BaseActivity {
	private final static String TAG = "FeedbackMain";
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private Context context;

	private RelativeLayout rootViewRelativeLayout;// 主布局

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;


	private RelativeLayout fragmentRelativeLayout;
	/**
	 * Page codes compared against the integer "fragment" extra of a feedback_fragment_change
	 * broadcast, and stored in initFeedbackFragment and currentFeedbackFragment.
	 */
	public static final int FEEDBACK_FRAGMENT_CLASSIFICATION = 100741;
	public static final int FEEDBACK_FRAGMENT_DETAIL = 100744;
	private FeedbackClassificationFragment feedbackClassificationFragment;
	private FeedbackDetailFragment feedbackDetailFragment;

	public static final int FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION = 100747;
	public static final int FEEDBACK_FRAGMENT_IDOL_SHOP_DETAIL = 100748;
	private FeedbackClassificationIdolshopFragment feedbackClassificationIdolshopFragment;
	private FeedbackDetailIdolshopFragment feedbackDetailIdolshopFragment;

	/**
	 * Page chosen in onCreate. onKeyDown only steps back inside the activity when this is
	 * FEEDBACK_FRAGMENT_CLASSIFICATION, so an activity opened straight on any other page is closed
	 * by the back key.
	 */
	private int initFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
	/**
	 * Code of the page on screen, kept in step with currentMainFragment after each switch;
	 * onKeyDown uses it to pick where back leads.
	 */
	private int currentFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
	/**
	 * Fragment currently shown; changeFragmentContent hides it before showing the next, so every
	 * onCreate branch sets it to the fragment it adds.
	 */
	private Fragment currentMainFragment;
	/**
	 * Stays -1 only when the start intent has no extras; a bundle without the key yields 0 from
	 * getInt, which also lands in the default branch.
	 */
	private int feedbackType = -1;//反馈分类

	private FeedbackDataReceiver feedbackDataReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_user_feedback_main);


		//当前activity管理
		IdolApplicationManager.getInstance().addActivity(FeedbackMain.this);

		context = this;
		// Screen density and default display size in pixels are captured once at creation.
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();

		restHttpUtil = RestHttpUtil.getInstance(context);




		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		fragmentRelativeLayout = (RelativeLayout)findViewById(R.id.rl_fragment);
		// getExtras returns null when the launching intent carried no extras, which leaves
		// feedbackType at -1.
		Bundle bundleExtra = getIntent().getExtras();
		if(null != bundleExtra){
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
			feedbackType = bundleExtra.getInt("feedbackType");
			Logger.LOG(TAG, ">>>>>>++++++feedbackType ==" + feedbackType);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
		}
		// Each detail branch passes its own type; for example type 4 puts feedbackType 4 in the
		// arguments. Each also sets both page codes to FEEDBACK_FRAGMENT_DETAIL, so the first back
		// press closes the activity.
		if(feedbackType == 1){//应用故障反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_APP_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 1);
			// newInstance is static, so the call resolves through the declared type even though
			// the field is still null here.
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else if(feedbackType == 3){//爱豆故障反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_IDOL_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 3);
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else if(feedbackType == 2){//热剧故障反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_HOT_MOVIES_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 2);
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else if(feedbackType == 6){//爱豆商城反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_IDOL_SHOP_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			// Idol-shop feedback starts on its own classification page with no arguments; its page
			// code is not FEEDBACK_FRAGMENT_CLASSIFICATION, so back from here finishes the
			// activity.
			feedbackClassificationIdolshopFragment = FeedbackClassificationIdolshopFragment.newInstance();
			fragmenTransaction.add(R.id.rl_fragment, feedbackClassificationIdolshopFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackClassificationIdolshopFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION;
		}else if(feedbackType == 4){//项目故障反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_PROJECT_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 4);
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else if(feedbackType == 7){//版权反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_COPYRIHGT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 7);
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else if(feedbackType == 5){//其他反馈
			Logger.LOG(TAG, ">>>>>>++++++feedbackType == FeedbackRequest.FEEDBACK_TYPE_OTHER_FAULT>>>>>>");
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			Bundle args = new Bundle();
			args.putInt("feedbackType", 5);
			feedbackDetailFragment = feedbackDetailFragment.newInstance(args);
			fragmenTransaction.add(R.id.rl_fragment, feedbackDetailFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackDetailFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
		}else{//默认
			// Default path for a missing, zero or unrecognised type: the general classification
			// page, the only start from which onKeyDown can step back.
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmenTransaction = fragmentManager.beginTransaction();
			feedbackClassificationFragment = feedbackClassificationFragment.newInstance();
			fragmenTransaction.add(R.id.rl_fragment, feedbackClassificationFragment)
					.commitAllowingStateLoss();
			currentMainFragment = feedbackClassificationFragment;
			initFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
			currentFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
		}
		// Actions this activity listens for; other components switch its page or close it by
		// broadcasting them.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("feedback_fragment_change");
		intentFilter.addAction("feedback_activity_finish");
		intentFilter.addAction("activity_finish");
		feedbackDataReceiver = new FeedbackDataReceiver();
		// Registered on the activity context and balanced by the unregister in onDestroy.
		context.registerReceiver(feedbackDataReceiver, intentFilter);
	}


	public void onResume() {
		super.onResume();

	}

	public void onPause() {
		super.onPause();

	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered; the exception is printed
		// and destruction continues.
		try{
			if(feedbackDataReceiver != null){
				context.unregisterReceiver(feedbackDataReceiver);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Switches the visible page without removing the old one, so hidden fragments keep their state
	 * and can be shown again. A request for the fragment already shown is ignored by the reference
	 * comparison. currentMainFragment must be non-null, which every onCreate branch ensures.
	 */
	public void changeFragmentContent(Fragment fragment) {
		if (currentMainFragment != fragment) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// A fragment not yet in the manager is added to rl_fragment; one added earlier is only
			// shown again, avoiding a second add.
			if (!fragment.isAdded()){
				// commitAllowingStateLoss lets the switch run even after the activity state is
				// saved, at the cost of the change being lost if the activity is recreated.
				ft.hide(currentMainFragment).add(R.id.rl_fragment, fragment).commitAllowingStateLoss();
			} else {
				ft.hide(currentMainFragment).show(fragment).commitAllowingStateLoss();
			}
			// Updated right away even though the transaction runs later, so the next call hides
			// this fragment.
			currentMainFragment = fragment;
		}
	}

	/**
	 * Handler that passes each message, together with the FeedbackMain reference supplied by
	 * WeakReferenceHandler, on to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<FeedbackMain> {
		public myHandler(FeedbackMain reference) {
			super(reference);
		}

		@Override
		public void handleMessage(FeedbackMain reference, Message msg) {
			reference.doHandlerStuff(msg);
		}

	}

	/**
	 * Created by the field initializer, before onCreate runs.
	 */
	myHandler handler = new myHandler(this);

	public void doHandlerStuff(Message msg) {
	}

	/**
	 * 接收反馈页切换及关闭的广播
	 *
	 */
	class FeedbackDataReceiver extends BroadcastReceiver {
		/**
		 * A feedback_fragment_change intent must carry extras, since getExtras is used without a
		 * null check. A missing key reads as 0. A fragment code matching no case leaves the page
		 * unchanged.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("feedback_fragment_change")){
				Logger.LOG(TAG, ">>>>>>>++++++++\u53cd\u9988\u9875\u5207\u6362Fragment>>>>>>>");
				int fragment =  intent.getExtras().getInt("fragment");
				int feedbackType =  intent.getExtras().getInt("feedbackType");
				switch (fragment) {
					case FEEDBACK_FRAGMENT_CLASSIFICATION:
						Logger.LOG(TAG, ">>>>++++++++\u5207\u6362\u5230\u53cd\u9988\u5206\u7c7b>>>>");
						if (feedbackClassificationFragment == null){
							feedbackClassificationFragment = feedbackClassificationFragment.newInstance();
						}

						changeFragmentContent(feedbackClassificationFragment);
						currentFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
						break;
					case FEEDBACK_FRAGMENT_DETAIL:
						Logger.LOG(TAG, ">>>>+++++++++\u5207\u6362\u5230\u53cd\u9988\u8be6\u60c5>>>>");
						// The outer field is named explicitly because the local feedbackType hides
						// it.
						FeedbackMain.this.feedbackType = feedbackType;
						// The first visit builds the detail page with the type in its arguments.
						// Later visits reuse the instance and send the new type through a
						// feedback_fragment_detail_type_update broadcast instead.
						if(feedbackDetailFragment == null){
							Bundle args = new Bundle();
							args.putInt("feedbackType", feedbackType);
							feedbackDetailFragment = feedbackDetailFragment.newInstance(args);//反馈详情页
						}else{//更新feedbackDetailFragment
							Intent updatedIntent = new Intent();
							updatedIntent.setAction("feedback_fragment_detail_type_update");
							Bundle bundle = new Bundle();
							bundle.putInt("feedbackType",feedbackType);
							updatedIntent.putExtras(bundle);
							FeedbackMain.this.context.sendBroadcast(updatedIntent);
						}
						// The page is shown after the update broadcast has been sent.
						changeFragmentContent(feedbackDetailFragment);
						currentFeedbackFragment = FEEDBACK_FRAGMENT_DETAIL;
						break;
					case FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION:
						Logger.LOG(TAG, ">>>>++++++++\u5207\u6362\u5230\u7231\u8c46\u5546\u57ce\u53cd\u9988\u5206\u7c7b>>>>");
						if (feedbackClassificationIdolshopFragment == null){
							feedbackClassificationIdolshopFragment = feedbackClassificationIdolshopFragment.newInstance();
						}

						changeFragmentContent(feedbackClassificationIdolshopFragment);
						currentFeedbackFragment = FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION;
						break;
					// Same pattern as the general detail page, with its own instance and the
					// update action feedback_fragment_idol_shop_detail_title_content_update.
					case FEEDBACK_FRAGMENT_IDOL_SHOP_DETAIL:
						Logger.LOG(TAG, ">>>>+++++++++\u5207\u6362\u5230\u7231\u8c46\u5546\u57ce\u53cd\u9988\u8be6\u60c5>>>>");
						FeedbackMain.this.feedbackType = feedbackType;
						if(feedbackDetailIdolshopFragment == null){
							Bundle args = new Bundle();
							args.putInt("feedbackType", feedbackType);
							feedbackDetailIdolshopFragment = feedbackDetailIdolshopFragment.newInstance(args);//反馈详情页
						}else{//更新feedbackDetailIdolshopFragment
							Intent updatedIntent = new Intent();
							updatedIntent.setAction("feedback_fragment_idol_shop_detail_title_content_update");
							Bundle bundle = new Bundle();
							bundle.putInt("feedbackType",feedbackType);
							updatedIntent.putExtras(bundle);
							FeedbackMain.this.context.sendBroadcast(updatedIntent);
						}
						changeFragmentContent(feedbackDetailIdolshopFragment);
						currentFeedbackFragment = FEEDBACK_FRAGMENT_IDOL_SHOP_DETAIL;
						break;
				}

			}else if(intent.getAction().equalsIgnoreCase("feedback_activity_finish")){
				Logger.LOG(TAG, ">>>>>>+++++feedback_activity_finish>>>>>>");
				// Both finish actions close only this activity; these two actions are matched
				// ignoring case, while the page-change action needs an exact match.
				FeedbackMain.this.finish();
			}else if(intent.getAction().equalsIgnoreCase("activity_finish")){
				FeedbackMain.this.finish();
			}
		}
	}

	/**
	 * Back walks pages only when initFeedbackFragment is FEEDBACK_FRAGMENT_CLASSIFICATION. For
	 * example, opened with no type, the user moves to detail; back returns to classification and
	 * returns true, consuming the key. A second back reaches the else branch and finishes. Every
	 * other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try{
				if((initFeedbackFragment == FEEDBACK_FRAGMENT_CLASSIFICATION)
						&&(currentFeedbackFragment == FEEDBACK_FRAGMENT_DETAIL)){//反馈详情返回反馈分类
					if(feedbackClassificationFragment == null){
						feedbackClassificationFragment = feedbackClassificationFragment.newInstance();//反馈分类页
					}
					changeFragmentContent(feedbackClassificationFragment);
					currentFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
				}else if((initFeedbackFragment == FEEDBACK_FRAGMENT_CLASSIFICATION)
						&&(currentFeedbackFragment == FEEDBACK_FRAGMENT_IDOL_SHOP_DETAIL)){//爱豆商城反馈详情返回爱豆商城反馈分类
					// Idol-shop detail returns to the idol-shop page, not the general one,
					// building that page first if it was never created.
					if(feedbackClassificationIdolshopFragment == null){
						feedbackClassificationIdolshopFragment = feedbackClassificationIdolshopFragment.newInstance();//爱豆商城反馈分类页
					}
					changeFragmentContent(feedbackClassificationIdolshopFragment);
					currentFeedbackFragment = FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION;
				}else if((initFeedbackFragment == FEEDBACK_FRAGMENT_CLASSIFICATION)
						&&(currentFeedbackFragment == FEEDBACK_FRAGMENT_IDOL_SHOP_CLASSIFICATION)){//爱豆商城反馈返回反馈分类
					// From the idol-shop page, back goes to the general classification page.
					if(feedbackClassificationFragment == null){
						feedbackClassificationFragment = feedbackClassificationFragment.newInstance();//反馈分类页
					}
					changeFragmentContent(feedbackClassificationFragment);
					currentFeedbackFragment = FEEDBACK_FRAGMENT_CLASSIFICATION;
				}else{
					// Finishes explicitly, then lets the superclass handle back as well and
					// returns its result instead of true.
					FeedbackMain.this.finish();
					return super.onKeyDown(keyCode, event);
				}
			}catch (Exception e){
				// An exception during a switch is printed, and the key is still consumed by the
				// return below.
				e.printStackTrace();
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	public void onAttachedToWindow() {
		super.onAttachedToWindow();

	}

}
