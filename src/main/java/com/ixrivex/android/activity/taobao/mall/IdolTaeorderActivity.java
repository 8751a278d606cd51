/*
 * Shows the user's order list inside a tabbed screen. onCreate binds the header, tab and login
 * views, then initViewPager starts an embedded web activity through the group's local activity
 * manager and hands its window's decor view to a ViewPager as a page. Tab clicks and
 * onPageSelected apply the same header styling and record the choice in currentPager, so taps and
 * swipes keep the header in step. onResume switches between a login prompt and the pager, and a
 * receiver registered in onCreate and removed in onDestroy closes the screen on an
 * "activity_finish" broadcast.
 */
package com.ixrivex.android.activity.taobao.mall;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.youzan.YouzansyncWebActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unused" })
public class IdolTaeorderActivity extends ActivityGroup {

	private static final String TAG = "IdolTaeorderActivity";


    // Page indexes shared by the tab click handlers and onPageSelected. The selected tab gets red
    // 16sp text and a visible underline; the other gets the navigator color at 14sp with its
    // underline hidden.
    public final static int PAGER_IDOL = 0;
    public final static int PAGER_TAOBAO = 1;
    // Last tab chosen by a tap or a swipe. It starts at PAGER_IDOL, matching the page that
    // initViewPager selects.
    private int currentPager = 0;

	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private TextView titleTaobaoTextView;


	private RelativeLayout navigatorRelativeLayout;
	private LinearLayout navigatorLinearLayout;

	private RelativeLayout tabNavigatorIdolRelativeLayout;
	private TextView navigatorIdolTextView;
	private View navigatorIdolLineView;
	private LinearLayout loginLinearLayout;
	private TextView loginTextView;

	private RelativeLayout tabNavigatorTaobaoRelativeLayout;
	private TextView navigatorTaobaoTextView;
	private View navigatorTaobaoLineView;

	private RelativeLayout titleBarRelativeLayout;
	private ViewPager viewPager;

	private MainReceiver mainReceiver;

	// Created with the field, so it exists before onCreate runs; messages it receives are passed
	// on to doHandlerStuff.
	myHandler handler = new myHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_taeorder);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		titleTaobaoTextView = (TextView)findViewById(R.id.tv_title_taobao);
		viewPager = (ViewPager)findViewById(R.id.viewpager);


		navigatorRelativeLayout = (RelativeLayout)findViewById(R.id.rl_navigator);
		navigatorLinearLayout = (LinearLayout)findViewById(R.id.ll_navigator);
		tabNavigatorIdolRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_navigator_idol);
		navigatorIdolTextView = (TextView)findViewById(R.id.tv_navigator_idol);
		navigatorIdolLineView = findViewById(R.id.view_navigator_idol_line);
		loginLinearLayout = (LinearLayout)findViewById(R.id.ll_login);
		loginTextView = (TextView)findViewById(R.id.tv_login);

		// Sends the user to login. When this screen comes back, onResume reads the login state
		// again, so the prompt disappears once the state reads 1.
		loginTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IdolUtil.jumpTouserLogin();
			}
		});

		tabNavigatorTaobaoRelativeLayout = (RelativeLayout)findViewById(R.id.rl_tab_navigator_taobao);
		navigatorTaobaoTextView = (TextView)findViewById(R.id.tv_navigator_taobao);
		navigatorTaobaoLineView = findViewById(R.id.view_navigator_taobao_line);


		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>++++++actionbarReturnLinearLayout OnClickListener>>>>>>");
				IdolTaeorderActivity.this.finish();
			}
		});


		// The store title does not switch pages; it only shows a toast with the
		// idol_taobao_mall_tip string.
		titleTaobaoTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>>>++++++titleTaobaoTextView OnClickListener>>>>>>");
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_taobao_mall_tip));
			}
		});

		// Styles the first tab as selected, then asks the pager for page 0. If onPageSelected
		// fires as well, it applies the same values, so the result does not change.
		tabNavigatorIdolRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorIdolRelativeLayout onClick>>>>>>");
				navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorIdolLineView.setVisibility(View.VISIBLE);
				navigatorTaobaoLineView.setVisibility(View.INVISIBLE);
                currentPager = PAGER_IDOL;
                // 显示当前View
                viewPager.setCurrentItem(PAGER_IDOL);
			}
		});

		// Mirror of the first tab's handler: it styles the second tab as active and selects index
		// 1.
		tabNavigatorTaobaoRelativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorTaobaoRelativeLayout onClick>>>>>>");
				navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorIdolLineView.setVisibility(View.INVISIBLE);
				navigatorTaobaoLineView.setVisibility(View.VISIBLE);
                currentPager = PAGER_TAOBAO;
                // 显示当前View
                viewPager.setCurrentItem(PAGER_TAOBAO);
			}
		});


		// Runs only after every view is bound, because the page-change listener it installs writes
		// to the navigator views.
		initViewPager();


		// Registered on this activity's own context, so onDestroy must remove it. Any sender that
		// broadcasts "activity_finish" closes this screen.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		context.registerReceiver(mainReceiver, intentFilter);

 
		
	}


	@Override
	protected void onStart() {
		super.onStart();
		Logger.LOG(TAG, ">>>>>>++++++onStart>>>>");

	}



	@Override
	public void onResume() {
		super.onResume();

		// 1 = logged in
		if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
			loginLinearLayout.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
		}
		else{
			loginLinearLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
		}

	}



	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the call is wrapped and the exception cannot escape onDestroy. The null
		// check covers onCreate stopping before the receiver was created.
		try{
			if(mainReceiver != null)
				unregisterReceiver(mainReceiver);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 将订单页作为ViewPager的页面加载
     */
	private void initViewPager() {
		Logger.LOG(TAG, ">>>>>>++++++++++++initViewPager>>>>>>");

		List<View> viewList = new ArrayList<>();

		Intent idolIntent = new Intent();
		idolIntent.setClass(IdolApplication.getContext(), YouzansyncWebActivity.class);
		Bundle idolBundle = new Bundle();
		// The extras go to YouzansyncWebActivity. sign_url carries the order-list value stored in
		// IdolOpenManuParamSharedPreference, needTitlebar is set to false, and from is set to 1.
		idolBundle.putString("sign_url",IdolOpenManuParamSharedPreference.getInstance().getOrderListUrlParam(IdolApplication.getContext()));
		idolBundle.putBoolean("needTitlebar",false);
		idolBundle.putInt("from",1);
		idolIntent.putExtras(idolBundle);
		// startActivity runs the embedded activity under the id "youzansyncWeb" and returns its
		// Window. The window's decor view becomes the page, so that activity's lifecycle is driven
		// by this group rather than by the pager.
		View idolView = getLocalActivityManager().startActivity("youzansyncWeb", idolIntent).getDecorView();
		viewList.add(idolView);


		// The list holds one view, so getCount returns 1 and the pager has a single page at index
		// 0.
		ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, viewList);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setCurrentItem(0);
		// The listener is set after setCurrentItem(0), so the initial selection never reaches
		// onPageSelected and the header keeps the look defined in the layout.
		viewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		
	}


	 /** 
     * 监听手机物理按键 
     * ** */  
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        return super.onKeyDown(keyCode, event);  
    }  
    
    // A static nested class holds no implicit reference to the activity. WeakReferenceHandler
    // supplies the activity to handleMessage, which forwards the message to doHandlerStuff.
    private static class myHandler extends WeakReferenceHandler<IdolTaeorderActivity> {
        public myHandler(IdolTaeorderActivity weakReferenceObject) {
            super(weakReferenceObject);
        }

        @Override
        public void handleMessage(IdolTaeorderActivity weakReferenceObject, Message msg) {
        	weakReferenceObject.doHandlerStuff(msg);
        }
   
    }
    
    public void doHandlerStuff(Message msg){
    	switch (msg.what) {
    	
		}
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


	// As an inner class, its finish() call acts on the enclosing activity. The filter registered
	// in onCreate admits only "activity_finish", so every delivered broadcast passes the action
	// check.
	class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("activity_finish")) {
                finish();
            }
        }
    }



	// Serves prebuilt views instead of inflating them. instantiateItem adds the list's view to the
	// pager and returns that same view as the page key, isViewFromObject matches by identity, and
	// destroyItem removes the view, so it can be added again later without a second parent.
	public class ViewPagerAdapter extends PagerAdapter {
		private Context context;
		public List<View> mViewList;


		public ViewPagerAdapter(Context context, List<View> mViews) {
			this.context = context;
			mViewList = mViews;
		}



		/**
		 * 滑动过程中，销毁当前的
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing by position instead of by object works because the key that instantiateItem
			// returns is the list entry itself.
			container.removeView(mViewList.get(position));
		}

		/**
		 * 这个方法返回的是整个ViewPager中对象的个数
		 */
		@Override
		public int getCount() {
			return mViewList.size();
		}

		@Override
		public void finishUpdate(ViewGroup container) {

		}

		/**
		 * 一个判断是否由对象生成界面
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// Returns no state, so the pager keeps nothing of this adapter across recreation;
			// restoreState likewise ignores what it is given.
			return null;
		}

		@Override
		public void startUpdate(ViewGroup container) {

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(mViewList.get(position));
			// The view doubles as the key that isViewFromObject compares against.
			return mViewList.get(position);
		}

	}


	 //监听，侦听ViewPager中页面的改变
	public class ViewPagerOnPageChangeListener  implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Repeats the tab click styling, so a swipe updates the header the same way a tap
			// does. Any other position leaves the header and currentPager unchanged.
			if (position == PAGER_IDOL){
				Logger.LOG(TAG, ">>>>>>++++++PAGER_IDOL>>>>>>");
				navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorIdolLineView.setVisibility(View.VISIBLE);
				navigatorTaobaoLineView.setVisibility(View.INVISIBLE);
				currentPager = PAGER_IDOL;
			}else if(position == PAGER_TAOBAO){
				Logger.LOG(TAG, ">>>>>>++++++PAGER_TAOBAO>>>>>>");
				navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				navigatorIdolLineView.setVisibility(View.INVISIBLE);
				navigatorTaobaoLineView.setVisibility(View.VISIBLE);
				currentPager = PAGER_TAOBAO;
			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

	}

}
