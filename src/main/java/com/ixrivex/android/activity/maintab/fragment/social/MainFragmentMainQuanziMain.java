/*
 * Builds the social tab screen: a ViewPager of child fragments with a MagicIndicator tab strip
 * above it. After the view is inflated, onViewCreated looks up the title bar, pager and error
 * views and shows an optional close button. It then runs init, which fills pagerItemList and
 * mTitleList, attaches the pager adapter, and then builds the tab strip from those same lists. The
 * pager adapter, the tab adapter and refresh all read the shared lists, so the lists must be
 * filled before either adapter is attached. Selecting a page records the page index and sends
 * analytics events.
 */
package com.ixrivex.android.activity.maintab.fragment.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.activity.maintab.fragment.social.quanzi.MainFragmentMainQuanziNew;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribe;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Implements RefreshListener so a parent can call refresh, which is passed on to the visible child
 * page.
 */
public class MainFragmentMainQuanziMain extends Fragment implements RefreshListener {

	private static final String TAG = "MainFragmentMainQuanziMain";
    private Context context;
	private RestHttpUtil restHttpUtil;
	/*********************************************control*********************************/
	private final static int PAGER_QUANZI = 0;
	private final static int PAGER_SUBSCRIBE = 1;
	/**
	 * Updated only by the page change listener, to PAGER_QUANZI or PAGER_SUBSCRIBE; the starting
	 * value 0 equals PAGER_QUANZI.
	 */
	private int currentPage = 0;
	/*********************************************device info******************************/
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	/*************************************viewpager & tabhost***********************************/
	private RelativeLayout titlebarStatusbarRelativeLayout;
	private LinearLayout titlebarLinearLayout;
	private RelativeLayout       titlebarRelativeLayout;
    private MagicIndicator mMagicIndi;
	private LinearLayout transparentLinearLayout;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	private  ViewPager        mPager;
	/**
	 * Page fragments indexed by pager position; the pager adapter, getCurrentFragment and the
	 * removal step in initMainViewPager all read this list.
	 */
	private  ArrayList<Fragment> pagerItemList                 = new ArrayList<Fragment>();
	/**
	 * Tab titles in the same order as pagerItemList; the tab count is this list's size.
	 */
	private	List<String> mTitleList = new ArrayList<String>();
	public MainFragmentMainQuanziMain() {
		
	}

	public static MainFragmentMainQuanziMain newInstance() {
		MainFragmentMainQuanziMain myFragment = new MainFragmentMainQuanziMain();
		return myFragment;
	}
	
	/**
	 * Arguments are stored with setArguments so they are restored when the system recreates the
	 * fragment.
	 */
	public static MainFragmentMainQuanziMain newInstance(Bundle args) {
		MainFragmentMainQuanziMain myFragment = new MainFragmentMainQuanziMain();
		myFragment.setArguments(args);
		return myFragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
		// Passing null as the parent returns the inflated view unattached, and the fragment
		// machinery then adds it to the container.
		View view = inflater.inflate(R.layout.main_fragment_tab_quanzi_main, null);
		return view;
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		// Keeps the application context rather than the activity, so the analytics calls in the
		// page listener do not hold the activity.
		context = getActivity().getApplicationContext();
		restHttpUtil = RestHttpUtil.getInstance(context);	

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		titlebarStatusbarRelativeLayout = (RelativeLayout)view.findViewById(R.id.title_bar_statusbar);
		titlebarLinearLayout = (LinearLayout)view.findViewById(R.id.ll_title_bar);
		titlebarRelativeLayout = (RelativeLayout)view.findViewById(R.id.title_bar);
        mMagicIndi = (MagicIndicator)view.findViewById(R.id.magic_indicator);
		transparentLinearLayout = (LinearLayout)view.findViewById(R.id.ll_transparent);
		mPager = (ViewPager)view.findViewById(R.id.viewpager);
		errorLinearLayout = (LinearLayout)view.findViewById(R.id.ll_error);
		errorTipImageView = (ImageView)view.findViewById(R.id.imgv_error_tip);
		errorTipTextView = (TextView)view.findViewById(R.id.tv_error_tip);

		// The close button appears only when the hosting activity's intent carries
		// isShowFinish=true; when it is absent, the default false hides it.
		boolean isShow =getActivity().getIntent().getBooleanExtra("isShowFinish",false);
		if(isShow) {
			view.findViewById(R.id.iv_finish).setVisibility(View.VISIBLE);
			view.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}
		// Must run after the view lookups above, because the pager and indicator fields it uses
		// are set there.
		init();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onActivityCreated>>>>");
	}

	public void init(){
		
		// The pager must be set up first: the tab adapter reads mTitleList, and
		// ViewPagerHelper.bind needs the pager's adapter already in place.
		initMainViewPager();
		initTabMagicIndi();
	}
	/**
	 * Returns without doing anything when called before onViewCreated has found the pager.
	 * Otherwise it forwards to the fragment at the pager's current position, but only if that
	 * fragment also implements RefreshListener.
	 */
	public void refresh() {
		if(mPager == null){
			return;
		}
		Fragment currentFragment = getCurrentFragment(mPager.getCurrentItem());
		if(currentFragment != null && currentFragment instanceof RefreshListener) {
			((RefreshListener)currentFragment).refresh();
		}
	}
	/**
	 * Turns any lookup failure into null. For example, position 3 with one page in the list throws
	 * IndexOutOfBoundsException, which is caught, so the caller gets null.
	 */
	private Fragment getCurrentFragment (int position) {
		Fragment fragment = null;
		try {
			fragment = pagerItemList.get(position);
		}catch (Exception e) {
			e.printStackTrace();
			fragment = null;
		}	
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>++++++onResume>>>>");
	}
	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>++++++onPause>>>>");
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
	}

	//MagicIndicator
	private void initTabMagicIndi() {
		// Built with the application context; the title and indicator views get the context that
		// the library passes to the adapter methods.
		CommonNavigator commonNavigator = new CommonNavigator(IdolApplication.getContext());
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// Read when the navigator is attached, so mTitleList must already be filled by
				// initMainViewPager.
				return mTitleList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the real title view so that a badge can be shown beside the
                // tab text.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);

                // The title blends from the normal color to the selected color as the pager
                // scrolls between tabs.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitleList.get(index));
                colorTransitionPagerTitleView.getPaint();
				colorTransitionPagerTitleView.setTextSize(17);
				colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#2f2f2f"));
				// The selected color is the same as the indicator line color set in getIndicator.
				colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ff488d"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; the bind call below keeps the indicator
                        // in step with the pager's own swipes.
                        mPager.setCurrentItem(index);
                    }
                });
                titleView.setInnerPagerTitleView(colorTransitionPagerTitleView);

                return titleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// The line height and the offset from the bottom both use 2 converted through
				// PublicMethod.dp2px, so they scale with screen density.
				LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(5);
				indicator.setLineHeight(PublicMethod.dp2px(IdolApplication.getContext(),2));
				indicator.setYOffset(PublicMethod.dp2px(IdolApplication.getContext(),2));
				indicator.setColors(Color.parseColor("#ff488d"));
				return indicator;
			}
		});
		// Adjust mode spreads the titles across the navigator's width instead of letting them
		// scroll.
		commonNavigator.setAdjustMode(true);

		mMagicIndi.setNavigator(commonNavigator);
		// Links the indicator to the pager's scroll and selection events; without it, the
		// indicator would not follow swipes.
		ViewPagerHelper.bind(mMagicIndi, mPager);
	}
	
	
	/*****************************************FragmentPagerAdapter****************************************/

	public	class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Kept from the constructor, although the adapter only reads pagerItemList.
		 */
		private FragmentManager fm;

		public ViewpagerFragmentPagerAdapter(FragmentManager fm) {

			super(fm);
			this.fm = fm;
		}

		@Override
		public int getCount() {
			return pagerItemList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Falls back to the first page when the position is past the end. With one page,
			// getItem(1) returns pagerItemList.get(0) instead of throwing.
			return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(0);
		}
	}

	/*****************************************OnPageChangeListener***************************************/
	public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// Positions are compared with the fixed page constants, so the pager order must match
			// PAGER_QUANZI = 0 and PAGER_SUBSCRIBE = 1.
			if(position == PAGER_QUANZI) {
				Logger.LOG(TAG, ">>>>>>++++++pager_quanzi>>>>>>");
			    currentPage = PAGER_QUANZI;
			    MobclickAgent.onEvent(context,"idol_tab_social_quanzi");
			    try {
                    // The report name is built by joining strings, here giving
                    // MainHomepagequanzi_homepage. A failure inside the report call is caught and
                    // logged so page switching carries on.
                    HashMap paramHashMap = new HashMap();
                    ReportApi.mtaRequst(paramHashMap,"Main"+"Homepage"+"quanzi"+"_homepage");
                }catch (Exception e){
			        e.printStackTrace();
                }
			} else if(position == PAGER_SUBSCRIBE) {
				Logger.LOG(TAG, ">>>>>>++++++pager_subscribe>>>>>>");
				currentPage = PAGER_SUBSCRIBE;
				Intent intent = new Intent();
				// Broadcast sent on the application context with only an action and no extras;
				// receivers that register for this action react to it.
				intent.setAction("init_main_fragment_main_quanzi");
				IdolApplication.getContext().sendBroadcast(intent);
				MobclickAgent.onEvent(context,"idol_tab_social_subscribe");
                try {
                    HashMap paramHashMap = new HashMap();
                    ReportApi.mtaRequst(paramHashMap,"Main"+"Homepage"+"subscribe"+"_homepage");
                }catch (Exception e){
                    e.printStackTrace();
                }
			} else {
				// Any position other than the two constants is only logged.
				Logger.LOG(TAG, ">>>>>>++++++pager error>>>>>>");
			}
		}
	}

	private void initMainViewPager() {
	    Logger.LOG(TAG,	">>>>>>++++++++++++initMainViewPager ==");

	    // Removes the fragments from any earlier run from the child FragmentManager, so a repeated
	    // init does not leave old pages attached.
	    if(pagerItemList != null) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			for(android.support.v4.app.Fragment fragment:pagerItemList){
				transaction.remove(fragment);
			}
			// State-loss commit lets the removal run even after state has been saved.
			// executePendingTransactions applies it right away, before the new adapter adds
			// fragments under the same manager.
			transaction.commitAllowingStateLoss();
			getChildFragmentManager().executePendingTransactions();
		}
		Bundle bundleQuanziNew = new Bundle();
		// autoInit=true is passed to the first page as an argument; how the page uses it is
		// decided by its own code.
		bundleQuanziNew.putBoolean("autoInit", true);
		MainFragmentMainQuanziNew fragmentMainQuanzi = MainFragmentMainQuanziNew.newInstance(bundleQuanziNew);

		// the subscribe page is created but not added to the pager
		Bundle bundleSubscribe = new Bundle();
		bundleSubscribe.putBoolean("autoInit",false);
		MainFragmentMainsubscribe fragmentMainSubscribe = MainFragmentMainsubscribe.newInstance(bundleSubscribe);
		// Both lists are cleared together so that positions in pagerItemList and mTitleList stay
		// aligned.
		if(pagerItemList != null && pagerItemList.size()>0){
			pagerItemList.clear();
		}
		if(mTitleList != null && mTitleList.size()>0){
			mTitleList.clear();
		}
		pagerItemList.add(fragmentMainQuanzi);
		mTitleList.add("圈子");
		// The adapter uses the child FragmentManager, so the pages are nested in this fragment's
		// lifecycle.
		mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));
		mPager.setCurrentItem(PAGER_QUANZI);
		// Uses the older setter, which replaces any listener set before rather than adding to it.
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		// Keeps up to two pages on each side alive when they are off screen, so switching back
		// does not recreate them.
		mPager.setOffscreenPageLimit(2);
		titlebarStatusbarRelativeLayout.setVisibility(View.VISIBLE);
		mMagicIndi.setVisibility(View.VISIBLE);
		mPager.setVisibility(View.VISIBLE);
        // INVISIBLE hides the error block but keeps its space in the layout, unlike GONE.
        errorLinearLayout.setVisibility(View.INVISIBLE);
	}


}
