/*
 * Hosts two child pages in a pager, under a title bar with two tabs whose text color and underline
 * follow the selected page. The starting page comes from the "from" argument, and tab clicks,
 * swipes and that first choice all style the tabs the same way. A broadcast receiver is registered
 * in onViewCreated and unregistered on teardown. When it gets "enter_korea_tv", it shows a loading
 * overlay and starts a background thread that requests a station URL. The request callback posts a
 * message to handler, and doHandlerStuff hides the overlay and then either jumps to the live
 * screen or shows a failure toast.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetTvStationUrlRequest;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentFoundTvMain extends BaseFragment {

	private static final String TAG = "MainFragmentFoundTvMain";

	/**
	 * Entry code read from the "from" argument. It stays 0 when there are no arguments or the key
	 * is absent, which opens page 0 without styling the tabs by hand.
	 */
	private int from;
	
	/**
	 * Page indexes matching the order in which onViewCreated fills pagerItemList: the channel page
	 * first, the program page second.
	 */
	private static final int VIEW_PAGER_QUANZI_TV_CHANNEL = 0;
	private static final int VIEW_PAGER_QUANZI_TV_PROGRAM = 1;

	/**
	 * Backing list for the pager adapter. It is cleared and refilled each time the view is
	 * created, so repeated onViewCreated calls don't stack duplicate pages.
	 */
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();

	/**
	 * Application context set in onViewCreated, not the activity. It is used for resources,
	 * receiver registration, broadcasts, toasts and the request thread's identifier lookups.
	 */
	private Context context;

	private RelativeLayout titlebarRelativeLayout;

	private LinearLayout actionbarReturnLinearLayout;

	private TextView returnTextView;

	private TextView titleTextView;

	private RelativeLayout scrollableTabViewRelativeLayout;

	private RelativeLayout tabchannelAllRelativeLayout;

	private TextView channelAllTextView;

	private View channelViewLine;

	private RelativeLayout tabProgramRelativeLayout;

	private TextView programTextView;

	private View programViewLine;

	private ViewPager mPager;
	
	private KoreaTvReceiver koreaTvReceiver;
	
	/**
	 * Loading overlay shown while a station URL request runs. KoreaTvReceiver shows it, and both
	 * branches of doHandlerStuff hide it again.
	 */
	private LinearLayout transparentLinearLayout;
	private LinearLayout loadingEnterLinearLayout;
	private ImageView refreshEnterImageView;
	private TextView progressbarEnterTextView;
	
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	
	
	/**
	 * Message codes passed from the request callback to doHandlerStuff; any other what value is
	 * ignored there.
	 */
	private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE = 100847;
	private static final int INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL = 100848;
	
	/**
	 * Runs for each message the handler delivers. Both outcomes first hide the overlay and stop
	 * the spinner, so the loading state ends whichever way the request went. On success the bundle
	 * built in the request callback is unpacked, but only the parsed response is passed on to the
	 * jump; the id, title and logo are only logged.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE:
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_done>>>>");
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadingEnterLinearLayout.setVisibility(View.INVISIBLE);
			refreshEnterImageView.clearAnimation();
			refreshEnterImageView.setVisibility(View.INVISIBLE);
			String tvId = msg.getData().getString("tvId");
			String tvTitle = msg.getData().getString("tvTitle");
			String tvLogo = msg.getData().getString("tvLogo");
			GetTvStationUrlResponse getTvStationUrlResponse = msg.getData().getParcelable("getTvStationUrlResponse");
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_done tvId==" + tvId);
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_done tvTitle==" + tvTitle);
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_done tvLogo==" + tvLogo);
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_done getTvStationUrlResponse==" + getTvStationUrlResponse);
			JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse, true, 1);
			break;
			
		case INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL:
			Logger.LOG(TAG, ">>>>++++++init_program_detail_enter_live_fail>>>>");
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			loadingEnterLinearLayout.setVisibility(View.INVISIBLE);
			refreshEnterImageView.clearAnimation();
			refreshEnterImageView.setVisibility(View.INVISIBLE);
			// The failure message carries no data; a null response and a RestException both end up
			// here.
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_enter_live_fail));
			break;
			
		}
	}

	
	/**
	 * Forwards each delivered message to doHandlerStuff on the fragment it was built with, so all
	 * the view work for results stays in one method.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentFoundTvMain> {
        public myHandler(MainFragmentFoundTvMain t) {
            super(t);
        }

        @Override
        public void handleMessage(MainFragmentFoundTvMain t, Message msg) {
        	t.doHandlerStuff(msg);
        }

    }
	
	/**
	 * Created as a field initializer, so it exists before any request thread can post to it.
	 */
	myHandler handler = new myHandler(this);

	
	public static MainFragmentFoundTvMain newInstance() {
		return new MainFragmentFoundTvMain();
	}

	/**
	 * Callers put the "from" code in this bundle, and onViewCreated reads it.
	 */
	public static MainFragmentFoundTvMain newInstance(Bundle bundle) {
		MainFragmentFoundTvMain fragment = new MainFragmentFoundTvMain();
		fragment.setArguments(bundle);
		return fragment;
	}

	public MainFragmentFoundTvMain() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_fragment_tab_quanzi_tv_main,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		context = getActivity().getApplicationContext();

		// Only density comes from these metrics; width and height are read straight from the
		// default display.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		
	    density = dm.density; 
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);

		if (getArguments() != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() != null>>>>>>");
			from = getArguments().getInt("from");
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments() == null>>>>>>");
		}

		titlebarRelativeLayout = (RelativeLayout) view.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) view.findViewById(R.id.tv_return);
		titleTextView = (TextView) view.findViewById(R.id.tv_title);

		scrollableTabViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_scrollabletabview);
		
		tabchannelAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_channel_all);
		channelAllTextView = (TextView) view.findViewById(R.id.tv_channel_all);
		channelViewLine = view.findViewById(R.id.view_channel_line);
		
		tabProgramRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_program);
		programTextView = (TextView) view.findViewById(R.id.tv_program);
		programViewLine = view.findViewById(R.id.view_program_line);

		mPager = (ViewPager) view.findViewById(R.id.viewpager);
		
		transparentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_transparent);
		loadingEnterLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading_enter);
		refreshEnterImageView = (ImageView) view.findViewById(R.id.imgv_refresh_enter);
		progressbarEnterTextView = (TextView) view.findViewById(R.id.tv_progressbar_enter);

		// Fresh child fragments are made on every view creation and reach the adapter through
		// pagerItemList.
		MainFragmentFoundTv mainFragmentFoundTv = MainFragmentFoundTv.newInstance();
		MainFragmentFoundTvProgram mainFragmentFoundTvProgram = MainFragmentFoundTvProgram.newInstance();
		
		pagerItemList.clear();
		pagerItemList.add(mainFragmentFoundTv);
		pagerItemList.add(mainFragmentFoundTvProgram);

		// The child fragment manager keeps the pages nested under this fragment's lifecycle.
		ViewpagerFragmentPagerAdapter viewpagerFragmentPagerAdapter = new ViewpagerFragmentPagerAdapter(getChildFragmentManager());
		mPager.setAdapter(viewpagerFragmentPagerAdapter);

		// 17001: opened from the channel list, 17004: opened from the program list
		if (from == 17001) {
			// Each branch selects a page and styles the tabs by hand, because the page change
			// listener is attached only afterwards and so never fires for this first selection.
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++from_tv_list>>>>>>");
			mPager.setCurrentItem(0);

			channelAllTextView.setTextColor(context.getResources().getColor(R.color.white));
			channelViewLine.setVisibility(View.VISIBLE);
			programTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
			programViewLine.setVisibility(View.INVISIBLE);

		} else if (from == 17004) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++from_tv_program>>>>>>");
			mPager.setCurrentItem(1);

			channelAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
			channelViewLine.setVisibility(View.INVISIBLE);
			programTextView.setTextColor(context.getResources().getColor(R.color.white));
			programViewLine.setVisibility(View.VISIBLE);
		} else {
			// Any other code, including the default 0, opens the channel page and leaves the tabs
			// as the layout defines them.
			mPager.setCurrentItem(0);
		}

		// From here on, swipes and tab clicks both pass through onPageSelected, which styles the
		// tabs.
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		
		// A new receiver is made for each view; onDestroyView unregisters it and clears this
		// field.
		koreaTvReceiver = new KoreaTvReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("enter_korea_tv");
		// Registered on the application context, so it stays live until onDestroyView unregisters it.
		context.registerReceiver(koreaTvReceiver, filter);

		// Styles the tabs at once, then switches pages; if the page really changes, onPageSelected
		// applies the same styling again.
		tabchannelAllRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>tabchannelAllRelativeLayout>>>>");
				channelAllTextView.setTextColor(context.getResources().getColor(R.color.white));
				channelViewLine.setVisibility(View.VISIBLE);
				programTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
				programViewLine.setVisibility(View.INVISIBLE);

				mPager.setCurrentItem(0);
			}
		});

		// Same steps as the channel tab handler, but for page 1 with the colors swapped.
		tabProgramRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>tabProgramRelativeLayout>>>>");
				channelAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
				channelViewLine.setVisibility(View.INVISIBLE);
				programTextView.setTextColor(context.getResources().getColor(R.color.white));
				programViewLine.setVisibility(View.VISIBLE);

				mPager.setCurrentItem(1);
			}
		});
		
		// The back button only broadcasts a finish request through the application context; it
		// does not close anything itself.
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("main_fragment_quanzi_tv_activity_finish");
				context.sendBroadcast(intent);
			}
		});
	}

	public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			Logger.LOG(TAG, ">>>>++++++++++onPageSelected position ==>>>"
					+ position);
			if (position == VIEW_PAGER_QUANZI_TV_CHANNEL) {
				channelAllTextView.setTextColor(context.getResources().getColor(R.color.white));
				channelViewLine.setVisibility(View.VISIBLE);
				programTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
				programViewLine.setVisibility(View.INVISIBLE);
				
			} else if (position == VIEW_PAGER_QUANZI_TV_PROGRAM) {
				channelAllTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
				channelViewLine.setVisibility(View.INVISIBLE);
				programTextView.setTextColor(context.getResources().getColor(R.color.white));
				programViewLine.setVisibility(View.VISIBLE);
			}
		}
	}

	public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {
		
		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// An out-of-range position falls back to the first page instead of throwing. With two
			// pages, only 0 and 1 are ever in range.
			return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(0);
		}
		
		@Override
		public int getCount() {
			// The page count follows the list, so it is 2 after onViewCreated.
			return pagerItemList.size();
		}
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
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
		if (koreaTvReceiver != null) {
			context.unregisterReceiver(koreaTvReceiver);
			koreaTvReceiver = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		
		try {
			if (koreaTvReceiver != null) {
				context.unregisterReceiver(koreaTvReceiver);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reacts to "enter_korea_tv" broadcasts that carry tvId, tvTitle and tvLogo extras. With a
	 * network connection it shows the overlay, spins the refresh image and starts the request
	 * thread. Without one it does nothing, so no overlay appears and no message reaches
	 * doHandlerStuff.
	 */
	class KoreaTvReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("enter_korea_tv")) {
				String tvId = intent.getExtras().getString("tvId");
				String tvTitle = intent.getExtras().getString("tvTitle");
				String tvLogo = intent.getExtras().getString("tvLogo");
				Logger.LOG(TAG, ">>>>>>+++++tvTitle ==" + tvTitle);
				Logger.LOG(TAG, ">>>>>>+++++tvTitle ==" + tvTitle);
				Logger.LOG(TAG, ">>>>>>+++++tvLogo ==" + tvLogo);
				// Uses the fragment's application context field, not the receiver's context
				// parameter, which shadows it inside this method.
				if (IdolUtil.checkNet(MainFragmentFoundTvMain.this.context)) {
					transparentLinearLayout.setVisibility(View.VISIBLE);
					loadingEnterLinearLayout.setVisibility(View.VISIBLE);
					Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
					// A linear interpolator makes the spinner turn at a constant speed.
					LinearInterpolator lin = new LinearInterpolator();
					operatingAnim.setInterpolator(lin);
					refreshEnterImageView.startAnimation(operatingAnim);
					refreshEnterImageView.setVisibility(View.VISIBLE);
					MainFragmentFoundTvMain.this.startInitProgramDetailEnterLiveDataTask(tvId, tvTitle, tvLogo);
				}
			}
		}
	}
	
	/**
	 * Each call starts its own thread, so two broadcasts give two requests and two result
	 * messages.
	 */
	public void startInitProgramDetailEnterLiveDataTask(String tvId, String tvTitle, String tvLogo) {
		Logger.LOG(TAG, ">>>>++++++startInitProgramDetailEnterLiveDataTask>>>>>>>>>>>>>");
		InitProgramDetailEnterLiveDataTask task = new InitProgramDetailEnterLiveDataTask(tvId, tvTitle, tvLogo);
		task.start();
	}
	
	/**
	 * Background thread that holds the values from one broadcast and performs one station URL
	 * request with them.
	 */
	class InitProgramDetailEnterLiveDataTask extends Thread {

		private String tvId;
		private String tvTitle;
		private String tvLogo;

		/**
		 * Accessors for the broadcast values; run and its callback read the fields directly.
		 */
		public String getTvId() {
			return tvId;
		}

		public void setTvId(String tvId) {
			this.tvId = tvId;
		}

		public String getTvTitle() {
			return tvTitle;
		}

		public void setTvTitle(String tvTitle) {
			this.tvTitle = tvTitle;
		}

		public String getTvLogo() {
			return tvLogo;
		}

		public void setTvLogo(String tvLogo) {
			this.tvLogo = tvLogo;
		}

		public InitProgramDetailEnterLiveDataTask(String tvId, String tvTitle, String tvLogo) {
			this.tvId = tvId;
			this.tvTitle = tvTitle;
			this.tvLogo = tvLogo;
		}

		@Override
		public void run() {
			super.run();
			
			// Channel id, IMEI and MAC come from IdolUtil with the application context, and they
			// go into the request along with the station key.
			String chanelId = IdolUtil.getChanelId(MainFragmentFoundTvMain.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainFragmentFoundTvMain.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainFragmentFoundTvMain.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + chanelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			// The station key is tvId prefixed with "tv_": tvId "12" becomes "tv_12", and a null
			// tvId gives "tv_null".
			GetTvStationUrlRequest request = new GetTvStationUrlRequest.Builder(chanelId, imei, mac, "tv_" + tvId).create();
			
			// Results are posted to handler rather than applied here, so all overlay and
			// navigation changes happen in doHandlerStuff.
			restHttpUtil.request(request, new ResponseListener<GetTvStationUrlResponse>(){

				@Override
				public void onComplete(
						GetTvStationUrlResponse getTvStationUrlResponse) {
					// A null response counts as a failure, the same as a RestException.
					if (getTvStationUrlResponse != null) {
						Logger.LOG(TAG,">>>>>>++++++GetTvStationUrlResponse != null");
						Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);
						Message msg = Message.obtain();
						msg.what = INIT_PROGRAM_DETAIL_ENTER_LIVE_DONE;
						// The parsed response travels as a Parcelable in the message bundle, next
						// to the three strings from the broadcast.
						Bundle bundle = new Bundle();
						bundle.putString("tvId",InitProgramDetailEnterLiveDataTask.this.tvId);
						bundle.putString("tvTitle",InitProgramDetailEnterLiveDataTask.this.tvTitle);
						bundle.putString("tvLogo",InitProgramDetailEnterLiveDataTask.this.tvLogo);
						bundle.putParcelable("getTvStationUrlResponse",getTvStationUrlResponse);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++GetTvStationUrlResponse == null");
						handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException error) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + error.toString());
					handler.sendEmptyMessage(INIT_PROGRAM_DETAIL_ENTER_LIVE_FAIL);
				}
				
			});
		}
	}

}
