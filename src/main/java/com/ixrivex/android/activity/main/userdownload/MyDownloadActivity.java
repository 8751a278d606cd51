/*
 * Hosts two pages, downloaded and downloading, in a ViewPager, with tab headers, an edit bar for
 * select-all and delete, a popup "more" menu and a retry dialog. onCreate reads the starting page
 * from the intent, builds the popup and dialog, and registers a receiver. It then calls initView,
 * initFragment and initAdapter in that order, because the adapter reads the fragment list and the
 * listeners need the views. Edit mode is tracked only by mEditView's visibility. edit() passes the
 * state to the page shown in the pager and clears all selections when edit mode is turned off. The
 * count badges read DownloadSharedPreference lists and are capped at "99+".
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * TAG
	 */
	private static final String TAG = "MyDownloadActivity";
	
	/**
	 * Set to this in onCreate and used in onDestroy to unregister the receiver.
	 */
	private Context context;
	
	/**  已下载  */
	public static final int FRAGMENT_DOWNLOADED = 0;
	
	/**  下载中  */
	public static final int FRAGMENT_DOWNLOADING = 1;

	private ImageButton mIbtnReturn;
	private RelativeLayout titleBarRelativeLayout;
	
	private TextView mTvTitle;
	private TextView mTvEdit;
	
	private LinearLayout moreLinearLayout;
	private TextView moreeditcancelTextView;
	private ImageView moreImageView;
	
	private View mEditView;
	private View mEmptyView;

	private RelativeLayout mRlOne;
	private RelativeLayout mRlTwo;
	private TextView mTvTitleOne;
	private TextView mTvDownloadedCount;
	private View mLineOne;
	private TextView mTvTitleTwo;
	private TextView mTvDownloadingCount;
	private View mLineTwo;

	private ViewPager mViewPager;
	
	private LinearLayout transparentLinearLayout;
	
	private TextView mTvSelecteAll;
	private RelativeLayout mRlDelete;
	private TextView mTvDelete;

	private FragmentPagerAdapter pagerAdapter;

	private MyDownloadedFragment mDownloadedFragment;
	private MyDownloadingFragment mDownloadingFragment;

	/**
	 * defaultpage picks the page shown first. currentpage follows the selected tab and decides
	 * which controls editInvisible shows.
	 */
	private int defaultpage = FRAGMENT_DOWNLOADED;
	private int currentpage = MyDownloadActivity.FRAGMENT_DOWNLOADED;

	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Flipped by the select-all button and set only through selecteAllBtnState.
	 */
	private boolean mAllSelected = false;
	
	private MyDownloadActivityPopupWindow myDownloadActivityPopupWindow;
	
	private MyDownloadActivityTipRetryDialog myDownloadActivityTipRetryDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate++++++>>>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_my_download);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG,
						">>>>>>++++++bundleExtra !=null++++++>>>>>>");
				// For example, an extra defaultpage=1 opens the downloading page. With no extras,
				// or no such key, it stays at 0.
				defaultpage = bundleExtra.getInt("defaultpage",
						FRAGMENT_DOWNLOADED);
				currentpage = defaultpage;
			}
		}

		Logger.LOG(TAG, ">>>>>>++++++defaultpage ==" + defaultpage);
		Logger.LOG(TAG, ">>>>>>++++++currentpage ==" + currentpage);
		context = this;
		myDownloadActivityPopupWindow = new MyDownloadActivityPopupWindow(this);
		
		// The dialog is built here but shown only by the receiver when a retry broadcast arrives.
		myDownloadActivityTipRetryDialog = new MyDownloadActivityTipRetryDialog.Builder(this, MyDownloadActivity.this).create();
		
		
		
		IdolApplicationManager.getInstance().addActivity(this);

		// The receiver handles a retry prompt and a request to close. It is registered here and
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_video_download_tip_retry");
		filter.addAction("activity_finish");
		receiver = new ActivityReceiver();
		MyDownloadActivity.this.registerReceiver(receiver, filter);

		// initView must run before initAdapter uses mViewPager. initFragment must fill the
		// fragment list before the pager adapter's getCount reads it.
		initView();
		initFragment();
		initAdapter();
		mViewPager.setCurrentItem(defaultpage);
	}

	private void initView() {
		
		mIbtnReturn = (ImageButton) findViewById(R.id.ibtn_return);
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvEdit = (TextView) findViewById(R.id.tv_edit);
		moreLinearLayout = (LinearLayout)findViewById(R.id.ll_more);
		moreeditcancelTextView = (TextView) findViewById(R.id.tv_more_edit_cancel);
		moreImageView = (ImageView) findViewById(R.id.imgv_more);
		
		mEditView = findViewById(R.id.view_edit);
		mEmptyView = findViewById(R.id.view_empty);

		mViewPager = (ViewPager) findViewById(R.id.viewpager);

		transparentLinearLayout = (LinearLayout)findViewById(R.id.ll_transparent);
		
		mRlOne = (RelativeLayout) findViewById(R.id.rl_one);
		mTvTitleOne = (TextView) findViewById(R.id.tv_one);
		mTvDownloadedCount = (TextView) findViewById(R.id.tv_downloaded_count);
		mLineOne = findViewById(R.id.line_one);

		mRlTwo = (RelativeLayout) findViewById(R.id.rl_two);
		mTvTitleTwo = (TextView) findViewById(R.id.tv_two);
		mTvDownloadingCount = (TextView) findViewById(R.id.tv_downloading_count);
		mLineTwo = findViewById(R.id.line_two);
		
		// Must run before the listeners below, which need mTvSelecteAll and mRlDelete to be set.
		initEditView(mEditView);

		mIbtnReturn.setOnClickListener(this);
		
		mTvEdit.setOnClickListener(this);
		
		moreeditcancelTextView.setOnClickListener(this);
		moreLinearLayout.setOnClickListener(this);
		mTvSelecteAll.setOnClickListener(this);
		mRlDelete.setOnClickListener(this);

		mRlOne.setOnClickListener(this);
		mRlTwo.setOnClickListener(this);
	}

	private void initEditView(View editView) {
		mTvSelecteAll = (TextView) editView.findViewById(R.id.tv_select_all);
		mRlDelete = (RelativeLayout) editView.findViewById(R.id.rl_delete);
		mTvDelete = (TextView) editView.findViewById(R.id.tv_delete);
	}

	@Override
	public void onClick(View v) {
		if (v == mIbtnReturn) {
			backKeyDown();
		} else if (v == mTvEdit) {
			Logger.LOG(TAG, ">>>>>>++++++mTvEdit onClick++++++>>>>>>");
			// Toggles edit mode: a visible edit bar turns it off, a hidden one turns it on.
			edit(mEditView.getVisibility() != View.VISIBLE);
		} else if (v == moreeditcancelTextView) {
			Logger.LOG(TAG, ">>>>>>++++++moreeditcancelTextView onClick++++++>>>>>>");
			edit(mEditView.getVisibility() != View.VISIBLE);
		} else if (v == moreLinearLayout) {
			Logger.LOG(TAG, ">>>>>>++++++moreLinearLayout onClick++++++>>>>>>");
			// A see-through overlay is shown while the popup is open, and the dismiss listener
			// hides it again.
			transparentLinearLayout.setVisibility(LinearLayout.VISIBLE);
			myDownloadActivityPopupWindow.setMyDownloadActivity(this);
			myDownloadActivityPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			myDownloadActivityPopupWindow.setPopupwindowType(100741);
			myDownloadActivityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					Logger.LOG(TAG,
							">>>>>>++++++myDownloadActivityPopupWindow onDismissListener++++++>>>>>>");
					transparentLinearLayout.setVisibility(LinearLayout.INVISIBLE);
				}
			});
			myDownloadActivityPopupWindow.showAsDropDown(moreLinearLayout);
			
			
		}  else if (v == mTvSelecteAll) {
			if (mViewPager.getCurrentItem() == FRAGMENT_DOWNLOADED) {
				// Inverts the current state on the page being shown. For example, with
				// mAllSelected false, the page selects everything, the delete button is enabled,
				// the label reads "全不选" and mAllSelected becomes true.
				mDownloadedFragment.selectAll(!mAllSelected);
			} else {
				mDownloadingFragment.selectAll(!mAllSelected);
			}
			deleteBtnState(!mAllSelected);
			selecteAllBtnState(!mAllSelected);
		} else if (v == mRlDelete) {
			if (mViewPager.getCurrentItem() == FRAGMENT_DOWNLOADED) {
				mDownloadedFragment.deleteItem();
			} else {
				mDownloadingFragment.deleteItem();
			}
			// After a delete the button goes back to its disabled look; the select-all label is
			// left as it was.
			deleteBtnState(false);
		} else if (v == mRlOne) {
			// Tapping a tab passes true so the pager moves. Swipes come in through onPageSelected
			// with false, because the pager has already moved.
			resetNavigation(FRAGMENT_DOWNLOADED, true);
		} else if (v == mRlTwo) {
			resetNavigation(FRAGMENT_DOWNLOADING, true);
		}
	}

	private void initFragment() {
		// Both fragments get the same empty Bundle.
		Bundle bundle = new Bundle();
		mDownloadedFragment = MyDownloadedFragment.newInstance(bundle);
		mDownloadingFragment = MyDownloadingFragment.newInstance(bundle);
		fragments.add(mDownloadedFragment);
		fragments.add(mDownloadingFragment);
	}

	public void initAdapter() {
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int pos) {
				return fragments.get(pos);
			}
		};

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int pos) {
						resetNavigation(pos, false);
					}

					@Override
					protected Object clone() throws CloneNotSupportedException {
						return super.clone();
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}

				});

		mViewPager.setAdapter(pagerAdapter);
		// A limit equal to the page count (2) keeps both fragments alive, so edit and select calls
		// can reach the page that is not shown.
		mViewPager.setOffscreenPageLimit(fragments.size());
	}

	/**
	 * The parameter hides the field. The first line copies it into the field, which editInvisible
	 * reads later.
	 */
	private void resetNavigation(int currentpage, boolean setPager) {
		this.currentpage = currentpage;
		// Every tab change leaves edit mode. When setPager is true, this runs before the pager
		// moves, so it acts on the page being left.
		edit(false);
		mLineOne.setVisibility(currentpage == FRAGMENT_DOWNLOADED ? View.VISIBLE
				: View.INVISIBLE);
		mLineTwo.setVisibility(currentpage == FRAGMENT_DOWNLOADING ? View.VISIBLE
				: View.INVISIBLE);
		// The active tab's title and count turn red and the other tab's turn grey. Only the active
		// tab shows its underline.
		mTvTitleOne.setTextColor(currentpage == FRAGMENT_DOWNLOADED ? getResources()
				.getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		mTvDownloadedCount.setTextColor(currentpage == FRAGMENT_DOWNLOADED ? getResources()
				.getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		mTvTitleTwo.setTextColor(currentpage == FRAGMENT_DOWNLOADING ? getResources()
				.getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		mTvDownloadingCount.setTextColor(currentpage == FRAGMENT_DOWNLOADING ? getResources()
				.getColor(R.color.idol_normal_color_red) : getResources()
				.getColor(R.color.idol_normal_color_grey));
		if (setPager) {
			mViewPager.setCurrentItem(currentpage);
		}
	}
	
	public void onedit() {
		Logger.LOG(TAG,
				">>>>>>++++++onedit++++++>>>>>>");
		
		edit(mEditView.getVisibility() != View.VISIBLE);
	}

	/**
	 * Which fragment gets the new state depends on the pager's current item, not on currentpage.
	 * Only the downloading page swaps its "more" icon for the cancel text.
	 */
	public void edit(boolean on) {
		Logger.LOG(TAG, ">>>>>>++++++edit ++++++>>>>>>");
		
		Logger.LOG(TAG, ">>>>>>++++++edit on==" + on);
		mEditView.setVisibility(on ? View.VISIBLE : View.GONE);
		mTvEdit.setText(on ? "取消" : "编辑");
		if (mViewPager.getCurrentItem() == FRAGMENT_DOWNLOADED) {
			mDownloadedFragment.editState(on);
		} else {
			mDownloadingFragment.editState(on);
			if(on){
				moreeditcancelTextView.setVisibility(View.VISIBLE);
				moreImageView.setVisibility(View.GONE);
			}else{
				moreeditcancelTextView.setVisibility(View.GONE);
				moreImageView.setVisibility(View.VISIBLE);
			}
		}
		// Turning edit mode off clears the selection on both pages and resets both buttons, so no
		// selection carries over to the next edit.
		if (!on) {
			deleteBtnState(false);
			selecteAllBtnState(false);

			mDownloadedFragment.selectAll(false);
			mDownloadingFragment.selectAll(false);
		}
	}
	
	/**
	 * A true flag hides the edit control for the current tab: the edit text on the downloaded tab,
	 * or the "more" menu on the downloading tab. The other tab's controls stay hidden either way.
	 */
	public void editInvisible(boolean flag) {
		
		
		if (currentpage == FRAGMENT_DOWNLOADED) {
			mTvEdit.setVisibility(!flag ? View.VISIBLE : View.GONE);
			moreLinearLayout.setVisibility(View.GONE);
			moreeditcancelTextView.setVisibility(View.GONE);
			moreImageView.setVisibility(View.GONE);
		} else {
			mTvEdit.setVisibility(View.GONE);
			moreLinearLayout.setVisibility(!flag ? View.VISIBLE : View.GONE);
			moreeditcancelTextView.setVisibility(View.GONE);
			moreImageView.setVisibility(View.VISIBLE);
		}
	}

	public void deleteBtnState(boolean canBeClick) {
		if (canBeClick) {
			Drawable drawable_left = getResources().getDrawable(
					R.drawable.ic_film_delete);
			// setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
			// natural size first; without them the icon would have no size.
			drawable_left.setBounds(0, 0,
					drawable_left.getMinimumWidth(),
					drawable_left.getMinimumHeight());
			mTvDelete.setCompoundDrawables(drawable_left, null, null, null);
			mTvDelete.setTextColor(getResources().getColor(
					R.color.idol_comment_at_color));
		} else {
			Drawable drawable_left = getResources().getDrawable(
					R.drawable.ic_film_non_delete);
			drawable_left.setBounds(0, 0,
					drawable_left.getMinimumWidth(),
					drawable_left.getMinimumHeight());
			mTvDelete.setCompoundDrawables(drawable_left, null, null, null);
			mTvDelete.setTextColor(getResources().getColor(
					R.color.idol_normal_color_line));
		}
	}

	public void selecteAllBtnState(boolean selectAll) {
		mTvSelecteAll.setText(selectAll ? "全不选" : "全选");
		mAllSelected = selectAll;
	}

	/**
	 * Reads the finished list from DownloadSharedPreference. A null list counts as 0 and hides the
	 * badge. For example, 5 shows "5" and 120 shows "99+".
	 */
	public void setDownloadedVideoNum(){

		ArrayList<DownloadBeanVideo> downloadBeanVideoDoneArrayList = DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(IdolApplication.getContext());
		int downloadedVideoNum = 0;

		if(downloadBeanVideoDoneArrayList == null){
			downloadedVideoNum = 0;
		}else{
			downloadedVideoNum =  downloadBeanVideoDoneArrayList.size();
		}
		if(downloadedVideoNum <= 0){
			
			mTvDownloadedCount.setVisibility(View.GONE);
		}else{
			mTvDownloadedCount.setText(downloadedVideoNum > 99 ? "99+" : downloadedVideoNum + "");
			mTvDownloadedCount.setVisibility(View.VISIBLE);
		}
		
		Logger.LOG(TAG, "已下载数量：" + downloadedVideoNum);

	}
	
	/**
	 * Works the same way for the in-progress list, updating the downloading badge.
	 */
	public void setDownloadingVideoNum(){
		ArrayList<DownloadBeanVideo> downloadBeanVideoOnArrayList = DownloadSharedPreference.getInstance().getDownloadItemOnArrayList(IdolApplication.getContext());
		int downloadedVideoNum = 0;
		
		if(downloadBeanVideoOnArrayList == null){
			downloadedVideoNum = 0;
		}else{
			downloadedVideoNum =  downloadBeanVideoOnArrayList.size();
		}
		if(downloadedVideoNum <= 0){
			
			mTvDownloadingCount.setVisibility(View.GONE);
		}else{
			mTvDownloadingCount.setText(downloadedVideoNum > 99 ? "99+" : downloadedVideoNum + "");
			mTvDownloadingCount.setVisibility(View.VISIBLE);
		}
		
		Logger.LOG(TAG, "下载中数量：" + downloadedVideoNum);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed and handled by backKeyDown. Every other key returns false without
		// reaching the superclass.
		case KeyEvent.KEYCODE_BACK:
			backKeyDown();
			return true;
		default:
			return false;
		}
	}

	private void backKeyDown() {
		// The first back press only leaves edit mode; a second one closes the screen.
		if (mEditView.getVisibility() == View.VISIBLE) {
			edit(false);
		} else {
			finish();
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
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering is wrapped so that an exception here is only logged and does not escape
		// onDestroy.
		try{
			if(receiver != null){
				context.unregisterReceiver(receiver);
			}
		}catch (Exception e){
			Logger.LOG(TAG, ">>>>>>++++++onDestroy++++++>>>>>>");
		}
	}
	
	public void setTransparentLinearLayout(int visibility){
		Logger.LOG(TAG,
				">>>>>>++++++setTransparentLinearLayout++++++>>>>>>");
		transparentLinearLayout.setVisibility(visibility);
	}
	
	private ActivityReceiver receiver;
	/**
	 * On a retry broadcast with extras, it reads "position" (0 if missing), shows the overlay and
	 * opens the retry dialog for that position. A retry broadcast with no extras is only logged.
	 * The "activity_finish" action closes the screen.
	 */
	class ActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equalsIgnoreCase("idol_video_download_tip_retry")) {

				Bundle bundleExtra = intent.getExtras();
				
				
				
				if (bundleExtra != null) {

					Logger.LOG(TAG,
							">>>>>++++++bundleExtra != null>>>>>>");

					int position = bundleExtra.getInt("position");
					
					
					setTransparentLinearLayout(View.VISIBLE);
					
					myDownloadActivityTipRetryDialog.setPosition(position);
					myDownloadActivityTipRetryDialog.show();

				} else {
					Logger.LOG(TAG,
							">>>>>++++++bundleExtra == null>>>>>>");
				}

			}else if(intent.getAction().equalsIgnoreCase("activity_finish")){
				finish();
			}
		}
	}
}
