/*
 * Hosts the video section's header and a ViewPager of child feed fragments, and keeps a four-entry
 * navigator strip in step with the selected page. onViewCreated binds the views, wires the click
 * handlers, builds the page list from IdolUtil.getTheFirstTabState(), then registers a broadcast
 * receiver on the application context. Tab clicks, page swipes and the
 * "feed_main_tab_viewpager_change" broadcast all restyle the navigator and move or track the
 * pager. The selected label turns red at 16sp with its underline shown, and the others drop to
 * 14sp with underlines hidden. Each path re-reads the getVideotabLivenew preference, which decides
 * whether the live page exists and so how tabs map to pager indexes.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.projectconfluence.MainProjectconfluence;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Implements RefreshListener so a parent can ask it to refresh. refresh() passes the request on to
 * whichever page the pager is currently showing.
 */
public class MainFragmentMainFeedMain extends Fragment implements RefreshListener {

	private static final String TAG = MainFragmentMainFeedMain.class.getSimpleName();
	public static final int PAGER_MASTER_MODE_RECOMMEND = 170401;
	public static final int PAGER_MASTER_MODE_ACTIVE = 170404;
	public static final int PAGER_MASTER_MODE_LATEST = 170408;
	/**
	 * These are the pager indexes used by the four navigator tabs when the live page is present,
	 * which is when the flag equals 1. For any other flag value the live page is not built. The
	 * share tab then shows index 1 and the scene tab shows index 2, as the click handlers below
	 * choose.
	 */
	public static final int PAGER_VIDEO_HOME = 0;
	public static final int PAGER_VIDEO_LIVE = 1;
	public static final int PAGER_VIDEO_SHARE = 2;
	public static final int PAGER_VIDEO_SCENE = 3;
	/**
	 * Holds the index last chosen by a tab click, page selection or broadcast. It starts at the
	 * home page to match the adapter's initial item.
	 */
	private int currentVideoPager = PAGER_VIDEO_HOME;
	
	/**
	 * Screen density and screen size in pixels, captured from the default display in
	 * onViewCreated.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private RelativeLayout titlebarStatusbarRelativeLayout;
	private LinearLayout titlebarLinearLayout;
	
	private LinearLayout titleLinearLayout;
	private TextView titleTextView;
	private RelativeLayout searchRelativeLayout;
	private TextView searchTextView;
	private LinearLayout addVideoLinearLayout;
	
	private RelativeLayout navigatorRelativeLayout;
	private LinearLayout navigatorLinearLayout;
	private RelativeLayout tabNavigatorHomeRelativeLayout;
	private TextView navigatorHomeTextView;
	private View navigatorHomeLineView;
	private RelativeLayout tabNavigatorliveRelativeLayout;
	private TextView navigatorliveTextView;
	private View navigatorliveLineView;
	private RelativeLayout tabNavigatorshareRelativeLayout;
	private TextView navigatorshareTextView;
	private View navigatorshareLineView;
	private RelativeLayout tabNavigatorsceneRelativeLayout;
	private TextView navigatorsceneTextView;
	private View navigatorsceneLineView;
	/**
	 * An overlay layout that callers outside this class toggle through setTransparentBgVisibility.
	 */
	private LinearLayout transparentLinearLayout;

	private RelativeLayout viewpagerRelativeLayout;

	/**
	 * Built once in each onViewCreated, so the add-video handler only has to call show().
	 */
	private MainFragmentMainFeedMainVideoDialog mainFragmentMainFeedMainVideoDialog;
	
	private ViewPager mPager;

	/**
	 * Holds the pages the adapter serves, in pager order. initTabVideo clears it and then fills
	 * it, while initTabHuodong appends one page. The adapter, refresh() and getCurrentFragment all
	 * index into this list, so its order must match the PAGER_VIDEO_* mapping.
	 */
	private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();

	/**
	 * Holds the application context taken in onViewCreated, which is used for resources and
	 * broadcasts. The receiver must be unregistered on this same object that registered it.
	 */
	private Context context;
	
	public MainFragmentMainFeedMain() {
		// Required empty public constructor
	}
	
	public static MainFragmentMainFeedMain newInstance() {
		MainFragmentMainFeedMain fragment = new MainFragmentMainFeedMain();
		return fragment;
	}
	
	public static MainFragmentMainFeedMain newInstance(Bundle args) {
		MainFragmentMainFeedMain fragment = new MainFragmentMainFeedMain();
		// The bundle becomes the fragment's arguments, which the fragment manager keeps when it
		// re-creates the fragment.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		// Passing null as the parent means the layout is not attached here. The fragment manager
		// adds the returned view to its container itself.
		return inflater.inflate(R.layout.main_fragment_tab_feed_main, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
	
		// This uses the application context rather than the activity, so the receiver registered
		// at the end of this method is bound to the application. The receiver stays registered
		// until it is unregistered on this same context.
		context = getActivity().getApplicationContext();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		titlebarStatusbarRelativeLayout = (RelativeLayout)view.findViewById(R.id.title_bar_statusbar);
		titlebarLinearLayout = (LinearLayout)view.findViewById(R.id.ll_title_bar);
		titleLinearLayout = (LinearLayout)view.findViewById(R.id.ll_title);
		titleTextView = (TextView)view.findViewById(R.id.tv_title);
		searchRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_search);
		searchTextView = (TextView)view.findViewById(R.id.tv_search);
		addVideoLinearLayout = (LinearLayout)view.findViewById(R.id.ll_add_video);
		
		navigatorRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_navigator);
		navigatorLinearLayout = (LinearLayout)view.findViewById(R.id.ll_navigator);
		tabNavigatorHomeRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_home);
		navigatorHomeTextView = (TextView)view.findViewById(R.id.tv_navigator_home);
		navigatorHomeLineView = view.findViewById(R.id.view_navigator_home_line);
		// The fields named live, share and scene are bound to the recommend, origin and live
		// layout ids respectively. The handlers below work in terms of the field names.
		tabNavigatorliveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_recommend);
		navigatorliveTextView = (TextView)view.findViewById(R.id.tv_navigator_recommend);
		navigatorliveLineView = view.findViewById(R.id.view_navigator_recommend_line);
		tabNavigatorshareRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_origin);
		navigatorshareTextView = (TextView)view.findViewById(R.id.tv_navigator_origin);
		navigatorshareLineView = view.findViewById(R.id.view_navigator_origin_line);
		tabNavigatorsceneRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tab_navigator_live);
		navigatorsceneTextView = (TextView)view.findViewById(R.id.tv_navigator_live);
		navigatorsceneLineView = view.findViewById(R.id.view_navigator_live_line);
		transparentLinearLayout = (LinearLayout)view.findViewById(R.id.ll_transparent);

		viewpagerRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_viewpager);
		
		mPager = (ViewPager)view.findViewById(R.id.viewpager);
		
		// The builder receives the activity for both of its arguments.
		mainFragmentMainFeedMainVideoDialog = new MainFragmentMainFeedMainVideoDialog.Builder(getActivity(), getActivity()).create();
		
		// Taps on the title bar are only logged.
		titlebarLinearLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++titlebarLinearLayout onClick>>>>>>");
			}
		});
		
		searchRelativeLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++searchRelativeLayout onClick>>>>>>");
				// 点击搜索icon的时候
				JumpUtil.jumpToSearchAc(context, 0, null, 1);
			}
		});
	
		addVideoLinearLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>++++++addVideoLinearLayout onClick>>>>>>");
				// 点击视频模块发视频
				mainFragmentMainFeedMainVideoDialog.show();
			}
		});
	
		// Restyles the strip for the home tab and moves the pager to index 0. Changing the item
		// also fires ViewPagerOnPageChangeListener.onPageSelected, which repeats the styling and
		// logs the analytics event. Setting the item that is already current fires nothing.
		tabNavigatorHomeRelativeLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorHomeRelativeLayout onClick>>>>>>");
				navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorHomeLineView.setVisibility(View.VISIBLE);
				navigatorliveLineView.setVisibility(View.INVISIBLE);
				navigatorshareLineView.setVisibility(View.INVISIBLE);
				navigatorsceneLineView.setVisibility(View.INVISIBLE);
				
				// The index is stored before the pager moves, and onPageSelected then writes the
				// same value again in the four-page layout.
				currentVideoPager = PAGER_VIDEO_HOME;
				mPager.setCurrentItem(currentVideoPager);
			}
		});
		
		// The live tab always moves the pager to index 1. initTabVideo hides this tab with GONE
		// when the flag is not 1, so it is normally clickable only in the four-page layout.
		tabNavigatorliveRelativeLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorliveRelativeLayout onClick>>>>>>");
				navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorHomeLineView.setVisibility(View.INVISIBLE);
				navigatorliveLineView.setVisibility(View.VISIBLE);
				navigatorshareLineView.setVisibility(View.INVISIBLE);
				navigatorsceneLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_VIDEO_LIVE;
				mPager.setCurrentItem(currentVideoPager);
			
			}
		});
		
		// The share tab's pager index depends on whether the live page was built, which is decided
		// by the flag read below.
		tabNavigatorshareRelativeLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorHomeLineView.setVisibility(View.INVISIBLE);
				navigatorliveLineView.setVisibility(View.INVISIBLE);
				navigatorshareLineView.setVisibility(View.VISIBLE);
				navigatorsceneLineView.setVisibility(View.INVISIBLE);

				// Without the live tab the share page sits one index lower
				int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
				// Example: with flag 1 there are four pages and share is index 2. With flag 0
				// there are three pages (home, origin, live) and share is index 1.
				if (video_tab_live == 1) {
					currentVideoPager = PAGER_VIDEO_SHARE;
					mPager.setCurrentItem(currentVideoPager);
				} else {
					currentVideoPager = PAGER_VIDEO_LIVE;
					mPager.setCurrentItem(currentVideoPager);
				}
			}
		});
	
		// The scene tab is always the last page: index 3 when there are four pages, index 2 when
		// there are three.
		tabNavigatorsceneRelativeLayout.setOnClickListener(new OnClickListener () {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorsceneRelativeLayout onClick>>>>>>");
				navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
				navigatorHomeLineView.setVisibility(View.INVISIBLE);
				navigatorliveLineView.setVisibility(View.INVISIBLE);
				navigatorshareLineView.setVisibility(View.INVISIBLE);
				navigatorsceneLineView.setVisibility(View.VISIBLE);
			
				// The flag is read at click time rather than cached, so it must still agree with
				// the value initTabVideo saw when it built the pages.
				int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
				Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live ==" + video_tab_live);
				if (video_tab_live == 1) {
					Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_ON>>>>>>");
					currentVideoPager = PAGER_VIDEO_SCENE;
					mPager.setCurrentItem(currentVideoPager);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_OFF>>>>>>");
					currentVideoPager = PAGER_VIDEO_SHARE;
					mPager.setCurrentItem(currentVideoPager);
				}
			}
		});

		// State 0 and any unrecognised value build the video pages, and state 1 builds the
		// single-page layout. In state 2 pagerItemList stays empty and no adapter is set, so
		// refresh() gets null from getCurrentFragment and does nothing.
		switch(IdolUtil.getTheFirstTabState()) {
		case 0:
			initTabVideo();
			break;
		case 1:
			initTabHuodong();
			break;
		case 2:
			// This tab state sets up no pages here
			break;
		default:
			initTabVideo();
			break;
		}
		
		// Both actions are handled in FragmentMainReceiver. The receiver lives on the application
		// context until onDestroyView unregisters it.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("feed_main_tab_viewpager_change");
		iFilter.addAction("idol_main_tab_login_state_change");
		fragmentMainReceiver = new FragmentMainReceiver();
		// The receiver's handler uses mPager and the navigator views, all of which are bound
		// earlier in this method.
		context.registerReceiver(fragmentMainReceiver, iFilter);
	}
	
	/**
	 * Builds the single-page layout. Only the title stays visible, since search, add-video and the
	 * navigator are hidden, and the bar turns white. The pager serves one MainProjectconfluence
	 * page. Unlike initTabVideo this method appends without clearing pagerItemList, so the list
	 * holds only this page only if it was empty on entry.
	 */
	private void initTabHuodong() {
		titleTextView.setText("活动汇");
		titleLinearLayout.setVisibility(View.VISIBLE);
		searchRelativeLayout.setVisibility(View.INVISIBLE);
		addVideoLinearLayout.setVisibility(View.INVISIBLE);
		navigatorRelativeLayout.setVisibility(View.GONE);
		titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
		titlebarStatusbarRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
		titlebarLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));

		MainProjectconfluence mainProjectconfluence = MainProjectconfluence.newInstance();
		pagerItemList.add(mainProjectconfluence);
		// The adapter uses the child fragment manager, so the pages are nested fragments of this
		// one.
		mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
        // A limit of 1 keeps one page on each side of the current one. With a single page, nothing
        // else is kept.
        mPager.setOffscreenPageLimit(1);
	}
	
	/**
	 * Builds the video layout: a red title bar, with search, add-video and the navigator shown,
	 * and three or four feed pages depending on the flag. The list is cleared first so that
	 * calling this again does not stack duplicate pages.
	 */
	private void initTabVideo() {
		pagerItemList.clear();
		titleTextView.setText("视频");
		titleLinearLayout.setVisibility(View.VISIBLE);
		searchRelativeLayout.setVisibility(View.VISIBLE);
		addVideoLinearLayout.setVisibility(View.VISIBLE);
		navigatorRelativeLayout.setVisibility(View.VISIBLE);
		// White title text on a red bar, the reverse of initTabHuodong's white background.
		titleTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
		titlebarStatusbarRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		titlebarLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
		// Flag 1 builds four pages in PAGER_VIDEO_* order and shows the live tab. Any other value
		// skips the live page, so the origin and live pages end up at indexes 1 and 2.
		if (video_tab_live == 1) {

			tabNavigatorliveRelativeLayout.setVisibility(View.VISIBLE);
			
			// Only the home page gets autoInit set to true. The other pages get false, and
			// onPageSelected sends an init broadcast for each of them when it is selected.
			Bundle args = new Bundle();
			args.putBoolean("autoInit", true);
			MainFragmentMainFeedVideo mainFragmentMainVideo = MainFragmentMainFeedVideo.newInstance(args);
			pagerItemList.add(mainFragmentMainVideo);
	
			Bundle args1 = new Bundle();
			args1.putBoolean("autoInit", false);
			MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew = MainFragmentMainFeedVideoliveNew.newInstance(args1);
			pagerItemList.add(mainFragmentMainFeedVideoliveNew);
			
			Bundle args2 = new Bundle();
			args2.putBoolean("autoInit", false);
			MainFragmentMainFeedVideoorigin mainFragmentMainFeedVideoorigin = MainFragmentMainFeedVideoorigin.newInstance(args2);
			pagerItemList.add(mainFragmentMainFeedVideoorigin);
	
			Bundle args3 = new Bundle();
			args3.putBoolean("autoInit", false);
			MainFragmentMainFeedVideolive mainFragmentMainFeedVideolive = MainFragmentMainFeedVideolive.newInstance(args3);
			pagerItemList.add(mainFragmentMainFeedVideolive);
		
			// The initial item is set before the listener is attached. As a result, no
			// onPageSelected call and no init broadcast happen for the home page at startup.
			mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));
			mPager.setCurrentItem(PAGER_VIDEO_HOME);
			mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
	        // A limit of 4 covers every neighbour of any page in a four-page list, since a page
	        // has at most 3 pages on one side. No page is therefore destroyed while swiping.
	        mPager.setOffscreenPageLimit(4);
		} else {

			// GONE rather than INVISIBLE, so the live tab takes up no space in the strip.
			tabNavigatorliveRelativeLayout.setVisibility(View.GONE);
			
			Bundle args = new Bundle();
			args.putBoolean("autoInit", true);
			MainFragmentMainFeedVideo mainFragmentMainVideo = MainFragmentMainFeedVideo.newInstance(args);
			pagerItemList.add(mainFragmentMainVideo);
			
			Bundle args2 = new Bundle();
			args2.putBoolean("autoInit", false);
			MainFragmentMainFeedVideoorigin mainFragmentMainFeedVideoorigin = MainFragmentMainFeedVideoorigin.newInstance(args2);
			pagerItemList.add(mainFragmentMainFeedVideoorigin);
	
			Bundle args3 = new Bundle();
			args3.putBoolean("autoInit", false);
			MainFragmentMainFeedVideolive mainFragmentMainFeedVideolive = MainFragmentMainFeedVideolive.newInstance(args3);
			pagerItemList.add(mainFragmentMainFeedVideolive);
		
			mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));
			mPager.setCurrentItem(PAGER_VIDEO_HOME);
			mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
	        // Likewise, a limit of 3 keeps all three pages alive.
	        mPager.setOffscreenPageLimit(3);
		}
	}

	/**
	 * 主界面顶部Tab的ViewPager的监听器
	 *
	 */
	public class ViewPagerOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			 
		}
 
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
 
		/**
		 * Runs on swipes and on every setCurrentItem call that changes the page. It restyles the
		 * navigator, updates currentVideoPager, sends an init broadcast for non-home pages and
		 * logs an event through MobclickAgent.
		 */
		@Override
		public void onPageSelected(int position) {
			
			// The flag is read on every selection, so a change in the stored value after the pages
			// were built changes how the position is interpreted.
			int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
			Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live ==" + video_tab_live);
			// In the four-page layout the position maps straight to the tab with the same
			// PAGER_VIDEO_* value.
			if (video_tab_live == 1) {
				Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_ON>>>>>>");
				if(position == PAGER_VIDEO_HOME){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_home>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorHomeLineView.setVisibility(View.VISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.INVISIBLE);
					navigatorsceneLineView.setVisibility(View.INVISIBLE);
					currentVideoPager = PAGER_VIDEO_HOME;
					MobclickAgent.onEvent(context, "idol_tab_video_homepage");
				} else if(position == PAGER_VIDEO_LIVE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_live>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorliveLineView.setVisibility(View.VISIBLE);
					navigatorshareLineView.setVisibility(View.INVISIBLE);
					navigatorsceneLineView.setVisibility(View.INVISIBLE);					
					currentVideoPager = PAGER_VIDEO_LIVE;
					// The action string names the page to initialise. It is sent as an ordinary
					// broadcast on the application context, so any receiver registered for that
					// action receives it.
					Intent intent = new Intent();
					intent.setAction("home_page_feed_video_live_init");
					context.sendBroadcast(intent);
					MobclickAgent.onEvent(context, "idol_tab_video_live");
				} else if(position == PAGER_VIDEO_SHARE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_share>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.VISIBLE);
					navigatorsceneLineView.setVisibility(View.INVISIBLE);
					currentVideoPager = PAGER_VIDEO_SHARE;
					Intent intent = new Intent();
					intent.setAction("home_page_feed_video_share_init");
					context.sendBroadcast(intent);
					MobclickAgent.onEvent(context, "idol_tab_video_share");

				} else if(position == PAGER_VIDEO_SCENE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_scene>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.INVISIBLE);
					navigatorsceneLineView.setVisibility(View.VISIBLE);
					currentVideoPager = PAGER_VIDEO_SCENE;
					Intent intent = new Intent();
					intent.setAction("home_page_feed_video_scene_init");
					context.sendBroadcast(intent);
					MobclickAgent.onEvent(context, "idol_tab_video_scene");
				}
			} else {
				// In the three-page layout, position 1 is the origin page and position 2 is the
				// last page. Each branch therefore highlights the tab one step to the right of its
				// constant's name.
				Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_OFF>>>>>>");
				if(position == PAGER_VIDEO_HOME){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_home>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorHomeLineView.setVisibility(View.VISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.INVISIBLE);
					navigatorsceneLineView.setVisibility(View.INVISIBLE);
					currentVideoPager = PAGER_VIDEO_HOME;
					MobclickAgent.onEvent(context, "idol_tab_video_homepage");
				} else if(position == PAGER_VIDEO_LIVE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_live>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.VISIBLE);
					navigatorsceneLineView.setVisibility(View.INVISIBLE);
					currentVideoPager = PAGER_VIDEO_SHARE;
					Intent intent = new Intent();
					intent.setAction("home_page_feed_video_share_init");
					context.sendBroadcast(intent);
					MobclickAgent.onEvent(context, "idol_tab_video_share");
				} else if(position == PAGER_VIDEO_SHARE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_share>>>>>>");
					navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
					navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
					navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					navigatorHomeLineView.setVisibility(View.INVISIBLE);
					navigatorliveLineView.setVisibility(View.INVISIBLE);
					navigatorshareLineView.setVisibility(View.INVISIBLE);
					navigatorsceneLineView.setVisibility(View.VISIBLE);
					currentVideoPager = PAGER_VIDEO_SHARE;
					Intent intent = new Intent();
					intent.setAction("home_page_feed_video_scene_init");
					context.sendBroadcast(intent);
					MobclickAgent.onEvent(context, "idol_tab_video_scene");
				} else if(position == PAGER_VIDEO_SCENE){
					Logger.LOG(TAG, ">>>>>>++++++pager_video_scene>>>>>>");
				}
			}
		}
	}

	/**
	 * Serves pagerItemList in order. The state adapter can drop a page and later call getItem
	 * again, and it then receives the same instance held in the list rather than a new one.
	 */
	public class ViewpagerFragmentPagerAdapter extends FragmentStatePagerAdapter {
		
		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Returns the size of pagerItemList: 4, 3 or 1 depending on the layout built, or 0 if
			// none was built.
			return pagerItemList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// An out-of-range position falls back to the first page. This requires a non-empty
			// list; when the list is empty getCount returns 0, so the pager requests no items.
			return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(0);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onActivityCreated>>>>");

	}

	@Override
	public void refresh() {
		// The pager exists only after onViewCreated, so before that point the refresh request is
		// dropped.
		if (mPager == null) {
			return;
		}
		// Uses the pager's own current item rather than currentVideoPager, so the page actually on
		// screen is the one refreshed.
		Fragment fragment = getCurrentFragment(mPager.getCurrentItem());
		if (fragment != null && fragment instanceof RefreshListener) {
			((RefreshListener)fragment).refresh();
		}
	}
	
	/**
	 * Returns null instead of throwing when position is outside pagerItemList and prints the stack
	 * trace. Example: position 0 when state 2 left the list empty.
	 */
	private Fragment getCurrentFragment(int position) {
		Fragment fragment = null;
		try {
			fragment = pagerItemList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fragment;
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
		Logger.LOG(TAG, ">>>>onDestroyView>>>>");
		// Unregisters on the same application context used in onViewCreated, then clears the field
		// so onDestroy does not unregister a second time. Any exception, such as one from
		// unregistering a receiver that is not registered, is printed and swallowed.
		try {
			if (fragmentMainReceiver != null) {
				context.unregisterReceiver(fragmentMainReceiver);
				fragmentMainReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>onDestroy>>>>");
		try {
			// The receiver can only be non-null here if onDestroyView did not already clear it.
			if (fragmentMainReceiver != null) {
				context.unregisterReceiver(fragmentMainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the pager when a "feed_main_tab_viewpager_change" broadcast arrives with an int extra
	 * named position. The login-state action is only logged.
	 */
	class FragmentMainReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// The context parameter of onReceive shadows the fragment's field, so the resources
			// used below come from the delivering context.
			if(intent.getAction().equals("feed_main_tab_viewpager_change")){
				Logger.LOG(TAG, ">>>>++++++FragmentMainReceiver feed_main_tab_viewpager_change>>>>");
				Bundle bundle = intent.getExtras();
				// Broadcasts without extras are ignored. A missing "position" key reads as 0,
				// which selects the home page.
				if(bundle != null){
					int position = bundle.getInt("position");
					
					Logger.LOG(TAG, ">>>>>>++++++position ==" + position);
					int video_tab_live = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
					Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live ==" + video_tab_live);
					// With flag 1, position is used directly as a PAGER_VIDEO_* index. No init
					// broadcast is sent here, but setCurrentItem still triggers onPageSelected
					// when the page changes, and that sends it.
					if (video_tab_live == 1) {
						Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_ON>>>>>>");
						if(position == PAGER_VIDEO_HOME){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_HOME>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorHomeLineView.setVisibility(View.VISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.INVISIBLE);
							navigatorsceneLineView.setVisibility(View.INVISIBLE);
							currentVideoPager = PAGER_VIDEO_HOME;
							mPager.setCurrentItem(currentVideoPager);
						} else if(position == PAGER_VIDEO_LIVE){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_LIVE>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorHomeLineView.setVisibility(View.INVISIBLE);
							navigatorliveLineView.setVisibility(View.VISIBLE);
							navigatorshareLineView.setVisibility(View.INVISIBLE);
							navigatorsceneLineView.setVisibility(View.INVISIBLE);
							currentVideoPager = PAGER_VIDEO_LIVE;
							mPager.setCurrentItem(currentVideoPager);
						} else if(position == PAGER_VIDEO_SHARE){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_SHARE>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorHomeLineView.setVisibility(View.INVISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.VISIBLE);
							navigatorsceneLineView.setVisibility(View.INVISIBLE);
							currentVideoPager = PAGER_VIDEO_SHARE;
							mPager.setCurrentItem(currentVideoPager);
						} else if(position == PAGER_VIDEO_SCENE){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_SCENE>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorHomeLineView.setVisibility(View.INVISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.INVISIBLE);
							navigatorsceneLineView.setVisibility(View.VISIBLE);
							currentVideoPager = PAGER_VIDEO_SCENE;
							mPager.setCurrentItem(currentVideoPager);
						}
					} else {
						// In the three-page layout, position is a pager index, so 1 selects the
						// share tab and 2 selects the scene tab. Position 3 matches no branch and
						// is ignored. Example: position 2 highlights the scene tab and moves the
						// pager to index 2.
						Logger.LOG(TAG, ">>>>>>++++++homePageMainFeedVideoliveNew video_tab_live == GetOpenManuResponse.OPEN_OFF>>>>>>");
						if(position == PAGER_VIDEO_HOME){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_HOME>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorHomeLineView.setVisibility(View.VISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.INVISIBLE);
							navigatorsceneLineView.setVisibility(View.INVISIBLE);
							currentVideoPager = PAGER_VIDEO_HOME;
							mPager.setCurrentItem(currentVideoPager);
						} else if(position == PAGER_VIDEO_LIVE){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_LIVE>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorHomeLineView.setVisibility(View.INVISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.VISIBLE);
							navigatorsceneLineView.setVisibility(View.INVISIBLE);
							currentVideoPager = PAGER_VIDEO_LIVE;
							mPager.setCurrentItem(currentVideoPager);
						} else if(position == PAGER_VIDEO_SHARE){
							Logger.LOG(TAG, ">>>>>>++++++PAGER_VIDEO_SHARE>>>>>>");
							navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorliveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorshareTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
							navigatorsceneTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
							navigatorHomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorliveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorshareTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
							navigatorsceneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
							navigatorHomeLineView.setVisibility(View.INVISIBLE);
							navigatorliveLineView.setVisibility(View.INVISIBLE);
							navigatorshareLineView.setVisibility(View.INVISIBLE);
							navigatorsceneLineView.setVisibility(View.VISIBLE);
							currentVideoPager = PAGER_VIDEO_SHARE;
							mPager.setCurrentItem(currentVideoPager);
						}
					}
					
				}
			} else if (intent.getAction().equals("idol_main_tab_login_state_change")) {
				// Login-state changes are only logged by this fragment.
				Logger.LOG(TAG, ">>>>++++++FragmentMainReceiver IDOL_MAIN_TAB_LOGIN_STATE_CHANGE>>>>");
			}
		}
	}

	/**
	 * Created and registered in onViewCreated. It is null before that and again after
	 * onDestroyView.
	 */
	private FragmentMainReceiver fragmentMainReceiver;
	
	/**
	 * Must be called after onViewCreated, because transparentLinearLayout is bound there. The
	 * argument is a View visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}

}
