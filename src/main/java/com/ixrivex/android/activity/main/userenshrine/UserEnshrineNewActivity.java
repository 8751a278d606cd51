/*
 * Shows a user's saved items in four swipeable pages (video, news, huati, photo) under a custom
 * tab strip, with a return button that closes the screen. onCreate binds the views, wires each tab
 * header to restyle the strip and jump the ViewPager to its page, then builds the four fragments
 * into pagerItemList in page order. Swiping is handled by ViewPagerOnPageChangeListener, which
 * applies the same styling and, for pages 1 to 3, sends a broadcast named after that page. Page
 * order must stay in step across three places: the PAGER_ENSHRINE_* constants, the order of adds
 * to pagerItemList and the literal indexes passed to setCurrentItem. pagerItemFirst and
 * pagerItemEnd report whether the pager sits on its first or last page.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * The activity owns the tab views, the fragment list and the selected-page index, and reads and
 * writes them from onCreate, the click handlers and the inner listener and adapter.
 */
public class UserEnshrineNewActivity extends FragmentActivity {
	private static final String TAG = "UserEnshrineNewActivity";
	/**
	 * Set in onCreate to the application context, which is then used for colour lookups and for
	 * sending the page broadcasts.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	
	
	private RelativeLayout navigatorRelativeLayout;
	private LinearLayout navigatorLinearLayout;
	private RelativeLayout tabNavigatorVideoRelativeLayout;
	private TextView navigatorVideoTextView;
	private View navigatorVideoLineView;
	private RelativeLayout tabNavigatorNewsRelativeLayout;
	private TextView navigatorNewsTextView;
	private View navigatorNewsLineView;
	private RelativeLayout tabNavigatorHuatiRelativeLayout;
	private TextView navigatorHuatiTextView;
	private View navigatorHuatiLineView;
	private RelativeLayout tabNavigatorPhotoRelativeLayout;
	private TextView navigatorPhotoTextView;
	private View navigatorPhotoLineView;
	/**
	 * Overlay layout whose visibility is switched only through setTransparentBgVisibility.
	 */
	private LinearLayout transparentLinearLayout;
	
    private RelativeLayout viewpagerRelativeLayout;
	private ViewPager mPager;
	
	
	/**
	 * Type codes numbered 1 to 4 in a different order from the PAGER_ENSHRINE_* page indexes
	 * (photo is type 2 but page 3), so the two sets cannot stand in for each other.
	 */
	public static final int USER_ENSHRINE_TYPE_NEWS = 1;
	public static final int USER_ENSHRINE_TYPE_PHOTO = 2;
	public static final int USER_ENSHRINE_TYPE_VIDEO = 3;
	public static final int USER_ENSHRINE_TYPE_HUATI = 4;
	
	/**
	 * Holds the index of whichever tab is selected, always one of the PAGER_ENSHRINE_* values;
	 * both the tab click handlers and onPageSelected write it.
	 */
	private int currentVideoPager = 0;
	
	/**
	 * A fragment's position in this list is its page index, and the adapter serves pages straight
	 * from it, so adds must follow the PAGER_ENSHRINE_* order.
	 */
	private ArrayList<Fragment>  pagerItemList = new ArrayList<Fragment>();
	
	
	
	/**
	 * Page indexes 0 to 3; they must match the add order in onCreate and the literals given to
	 * mPager.setCurrentItem in the tab handlers.
	 */
	public static final int PAGER_ENSHRINE_VIDEO = 0;
	public static final int PAGER_ENSHRINE_NNEWS = 1;
	public static final int PAGER_ENSHRINE_HUATI = 2;
	public static final int PAGER_ENSHRINE_PHOTO = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		// Fixes the orientation so the device sensor does not rotate the screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//不能手动横竖屏
		setContentView(R.layout.activity_my_collection_new);
		// Registers this activity with the app-wide manager.
		IdolApplicationManager.getInstance().addActivity(this);
		Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
		context = getApplicationContext();
		
	      /** 获取屏幕的高和宽 */
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    density = dm.density;
	    deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
	    deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        restHttpUtil = RestHttpUtil.getInstance(context);
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        navigatorRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_navigator);
        navigatorLinearLayout  = (LinearLayout) findViewById(R.id.ll_navigator);
        tabNavigatorVideoRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_tab_navigator_video);
        navigatorVideoTextView  = (TextView) findViewById(R.id.tv_navigator_video);
        navigatorVideoLineView  = findViewById(R.id.view_navigator_video_line);
        tabNavigatorNewsRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_tab_navigator_news);
        navigatorNewsTextView  = (TextView) findViewById(R.id.tv_navigator_news);
        navigatorNewsLineView  = findViewById(R.id.view_navigator_news_line);
        tabNavigatorHuatiRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_tab_navigator_huati);
        navigatorHuatiTextView  = (TextView) findViewById(R.id.tv_navigator_huati);
        navigatorHuatiLineView  = findViewById(R.id.view_navigator_huati_line);
        tabNavigatorPhotoRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_tab_navigator_photo);
        navigatorPhotoTextView  = (TextView) findViewById(R.id.tv_navigator_photo);
        navigatorPhotoLineView  = findViewById(R.id.view_navigator_photo_line);
        transparentLinearLayout  = (LinearLayout) findViewById(R.id.ll_transparent);
        viewpagerRelativeLayout  = (RelativeLayout) findViewById(R.id.rl_viewpager);
        mPager = (ViewPager)findViewById(R.id.viewpager);
        
        // The return button only closes this activity.
        actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
        
        // Each tab handler restyles all four headers: the chosen one goes red at 16sp with its
        // underline visible, the other three go to the navigator colour at 14sp with underlines
        // invisible. setCurrentItem then moves the pager; when the page actually changes, the
        // listener's onPageSelected runs too and repeats this styling. Tapping the tab that is
        // already shown fires no page change, so for pages 1 to 3 no broadcast goes out.
        tabNavigatorVideoRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorVideoRelativeLayout onClick>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.VISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				currentVideoPager = PAGER_ENSHRINE_VIDEO;
				// Literal 0 is PAGER_ENSHRINE_VIDEO.
				mPager.setCurrentItem(0);
			}
		});
        
        tabNavigatorNewsRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorNewsRelativeLayout onClick>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.VISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_NNEWS;
				// Literal 1 is PAGER_ENSHRINE_NNEWS; since the page changes, onPageSelected will
				// also send the news broadcast.
				mPager.setCurrentItem(1);
			}
		});
		
		tabNavigatorHuatiRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorHuatiRelativeLayout onClick>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.VISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_HUATI;
				// Literal 2 is PAGER_ENSHRINE_HUATI.
				mPager.setCurrentItem(2);
			}
		});
		
        tabNavigatorPhotoRelativeLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++tabNavigatorPhotoRelativeLayout onClick>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.VISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_PHOTO;
				// Literal 3 is PAGER_ENSHRINE_PHOTO.
				mPager.setCurrentItem(3);
			}
		});
      
        
        // Only the first page, which is the one shown at start, gets autoInit set to true; the
        // other three get false, and their pages send a broadcast each time they are selected.
        Bundle tab1Bundle = new Bundle();
        tab1Bundle.putBoolean("autoInit", true);
        UserEnshrineNewActivityFragmentVideo userEnshrineNewActivityFragmentVideo = UserEnshrineNewActivityFragmentVideo.newInstance(tab1Bundle);
        pagerItemList.add(userEnshrineNewActivityFragmentVideo);
        
        Bundle tab2Bundle = new Bundle();
        tab2Bundle.putBoolean("autoInit", false);
        UserEnshrineNewActivityFragmentNews userEnshrineNewActivityFragmentNews = UserEnshrineNewActivityFragmentNews.newInstance(tab2Bundle);
        pagerItemList.add(userEnshrineNewActivityFragmentNews);
        
        Bundle tab3Bundle = new Bundle();
        tab3Bundle.putBoolean("autoInit", false);
        UserEnshrineNewActivityFragmentHuati userEnshrineNewActivityFragmentHuati = UserEnshrineNewActivityFragmentHuati.newInstance(tab3Bundle);
        pagerItemList.add(userEnshrineNewActivityFragmentHuati);
        
        Bundle tab4Bundle = new Bundle();
        tab4Bundle.putBoolean("autoInit", false);
        UserEnshrineNewActivityFragmentPhoto userEnshrineNewActivityFragmentPhoto = UserEnshrineNewActivityFragmentPhoto.newInstance(tab4Bundle);
        pagerItemList.add(userEnshrineNewActivityFragmentPhoto);
        
        
        // The adapter is set and page 0 chosen before the listener is attached, so onPageSelected
        // is not delivered for the starting page.
        mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
		// With four pages, a limit of 4 puts every page within range of any current page. The
		// pager therefore creates all four fragments up front and keeps them attached while the
		// user swipes.
		mPager.setOffscreenPageLimit(4);
	}
	
	
	/**
	 * The lifecycle overrides below only log and defer to the superclass.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>onResume>>>>");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>onPause>>>>");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>onDestroy>>>>");
	}
	
	
	/**
	 * Takes a View visibility value (VISIBLE, INVISIBLE or GONE) and applies it to the overlay;
	 * public so code outside this activity can toggle it.
	 */
	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
	
	/**
	 * Keeps the tab strip in step with swipes, using the same red/16sp/underline styling the tab
	 * handlers apply.
	 */
	public class ViewPagerOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The position is matched against the four page constants; any other value changes
			// nothing. Page 0 sends no broadcast.
			if(position == PAGER_ENSHRINE_VIDEO){
				Logger.LOG(TAG, ">>>>>>++++++pager_video_home>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.VISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_VIDEO;
			}else if(position == PAGER_ENSHRINE_NNEWS){
				Logger.LOG(TAG, ">>>>>>++++++pager_video_recommend>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.VISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_NNEWS;
				// Sent through the application context on every selection of this page, including
				// a return to it after swiping away; for example, a swipe from page 0 to 1 and
				// back to 1 again sends it twice.
				Intent intent = new Intent();
				intent.setAction("user_enshrine_new_news_init");
				context.sendBroadcast(intent); 
			}else if(position == PAGER_ENSHRINE_HUATI){
				Logger.LOG(TAG, ">>>>>>++++++pager_video_origin>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.VISIBLE);
				navigatorPhotoLineView.setVisibility(View.INVISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_HUATI;
				// Same pattern for the huati page, with its own action name.
				Intent intent = new Intent();
				intent.setAction("user_enshrine_new_huati_init");
				context.sendBroadcast(intent); 
			}else if(position == PAGER_ENSHRINE_PHOTO){
				Logger.LOG(TAG, ">>>>>>++++++pager_video_mv>>>>>>");
				navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorNewsTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
				navigatorPhotoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
				navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorNewsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
				navigatorPhotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
				navigatorVideoLineView.setVisibility(View.INVISIBLE);
				navigatorNewsLineView.setVisibility(View.INVISIBLE);
				navigatorHuatiLineView.setVisibility(View.INVISIBLE);
				navigatorPhotoLineView.setVisibility(View.VISIBLE);
				
				currentVideoPager = PAGER_ENSHRINE_PHOTO;
				// Same pattern for the photo page, with its own action name.
				Intent intent = new Intent();
				intent.setAction("user_enshrine_new_photo_init");
				context.sendBroadcast(intent); 
				
			}
		}
		
	}
	
	/**
	 * FragmentStatePagerAdapter that serves pages from pagerItemList; the page count is the list
	 * size, which is 4 after onCreate.
	 */
	public class ViewpagerFragmentPagerAdapter extends FragmentStatePagerAdapter {
        
        public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
                super(fm);
        }

        @Override
        public int getCount() {
                return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int index) {
           // An index at or past the list size falls back to the first fragment rather than
           // reading outside the list.
           if(index < pagerItemList.size() ){
        	 return pagerItemList.get(index);
           }else{
        	 return pagerItemList.get(0);
           }
                
        }

        
}
	/**
	 * True only when the pager shows page 0 (video); the log records the current page and list
	 * size.
	 */
	public boolean  pagerItemFirst(){
	       Logger.LOG(TAG, ">>>>pagerItemFirst: "+mPager.getCurrentItem()+", pagerItemList "+ pagerItemList.size());
	       if(mPager.getCurrentItem() == 0){
	    	   return true;
	       }
	       return false;
	}
	
	/**
	 * Compares the current page with the last list index; with four fragments this is true only on
	 * page 3 (photo).
	 */
	public boolean  pagerItemEnd(){
	       Logger.LOG(TAG, ">>>>pagerItemEnd: "+mPager.getCurrentItem()+", pagerItemList "+ pagerItemList.size());
	       if(mPager.getCurrentItem() == pagerItemList.size()-1){
	    	   return true;
	       }
	       return false;
	}
	
	
}
