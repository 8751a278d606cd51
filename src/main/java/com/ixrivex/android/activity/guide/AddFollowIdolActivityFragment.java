/*
 * Builds the add-follow screen: a title bar and four tab pages in a ViewPager, each page fragment
 * created from the same "from" bundle. On view creation it seeds userFollowedList from follows
 * stored in shared preferences. It keeps that list in step through the "idol_follow_state_changed"
 * broadcast, which carries a StarInfoListItem and an isAdd flag. doneTtnStateChange reads from and
 * the list size to show and colour the done button, which matters only when from is 1004.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.tabLayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加关注爱豆页面。
 */
public class AddFollowIdolActivityFragment extends BaseFragment implements
		View.OnClickListener {
	private static final String TAG = "AddFollowIdolActivityFragment";

	private LinearLayout mLlReturn;
	private TextView mTitleTextView;
	private TextView mTvdone;
	private LinearLayout mLlSearch;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private XTabLayout tabLayout;
	private ViewPager mViewpager;

	private FragmentPagerAdapter pageAdapter;

	/**
	 * Filled in initdata in the same order as tabTitles; the adapter pairs the two by index, so
	 * both must keep the same length and order.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	private String[] tabTitles = { "热门", "明星库", "微博帐号", "INS帐号"};
	private Context context;
	private int from;
	private RelativeLayout titleBarStatusbarRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;

	/**
	 * Local mirror of the user's followed stars; whether it is empty decides the done button's
	 * colour.
	 */
	private ArrayList<StarInfoListItem> userFollowedList = new ArrayList<>();

	private AddFollowIdolReceiver receiver;

	/**
	 * Arguments survive fragment recreation, which is why from travels in the bundle and is read
	 * back in initdata.
	 */
	public static AddFollowIdolActivityFragment newInstance(Bundle bundle) {
		AddFollowIdolActivityFragment fragment = new AddFollowIdolActivityFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>>");

		return inflater.inflate(R.layout.activity_idol_follow_fragment, container, false);

	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>>");
		// The application context both registers the receiver here and unregisters it in
		// onDestroy; the same context object must be used for both calls.
		context = getActivity().getApplicationContext();
		/** 动态注册监听器 */
		IntentFilter filter = new IntentFilter();
		filter.addAction("idol_follow_state_changed");
		filter.addAction("idol_follow_state_changed_on_restart");
		receiver = new AddFollowIdolReceiver();
		context.registerReceiver(receiver, filter);

		// Order matters: initView finds the title views that initdata configures, and initdata
		// fills fragments before initadapter sizes the pager from it.
		initView(rootView);
		initdata();
		initadapter();
		// A null or empty stored list leaves userFollowedList empty, so with from 1004 the done
		// button starts visible in the line colour.
		ArrayList<UserFollow> myfollowslist = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
		if (myfollowslist != null && myfollowslist.size() > 0) {
			for (int i = 0; i < myfollowslist.size(); i++) {
				userFollowedList.add(myfollowslist.get(i).getStarinfo());
			}

		}
		// true marks the first evaluation, the only one that sets visibility when the list is
		// non-empty.
		doneTtnStateChange(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>>");
	}

	private void initdata() {

		// Needs the arguments set by newInstance; a missing "from" key yields 0.
		from = getArguments().getInt("from", 0);
		// The same bundle object is passed to all four page factories as their arguments.
		Bundle bundle = new Bundle();
		bundle.putInt("from", from);

		Logger.LOG(TAG, ">>>>>>++++++from ==" + from);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

		// Only 1004 hides the return button and uses the first title; every other value, including
		// 0, shows the button.
		if (from == AddFollowIdolActivity.FROM_REGISTER_HOMEPAGE) {
			mLlReturn.setVisibility(View.GONE);
			mTitleTextView.setText("关注爱豆");
		} else {
			mLlReturn.setVisibility(View.VISIBLE);
			mTitleTextView.setText("添加关注");
		}

		PopularIdolFragment popularIdolFragment = PopularIdolFragment.newInstance(bundle);
		fragments.add(popularIdolFragment);
		IdolLibFragment idolLibFragment = IdolLibFragment.newInstance(bundle);
		fragments.add(idolLibFragment);
		WeiboIdolFragment weiboIdolFragment = WeiboIdolFragment.newInstance(bundle);
		fragments.add(weiboIdolFragment);
		InsIdolFragment insIdolFragment = InsIdolFragment.newInstance(bundle);
		fragments.add(insIdolFragment);
		IdolswitchParamSharedPreference.getInstance().setVoicePlayOn(context, "from_follow_add_follow_idol");

		if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2){
			IdolswitchParamSharedPreference.getInstance().setVoicePlayOn(context, "from_follow_idol_main_page_no_login");
		}
	}

	private void initView(View rootView) {
		tabLayout = (XTabLayout) rootView.findViewById(R.id.tablayout);
		mViewpager = (ViewPager) rootView.findViewById(R.id.viewpager);

		titleBarStatusbarRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_statusbar);
		titleBarRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar);

		mLlReturn = (LinearLayout) rootView.findViewById(R.id.ll_actionbar_return);
		mTitleTextView = (TextView) rootView.findViewById(R.id.tv_title);
		mTvdone = (TextView) rootView.findViewById(R.id.tv_done);
		mLlSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);

		mLlReturn.setOnClickListener(this);
		mTvdone.setOnClickListener(this);
		mLlSearch.setOnClickListener(this);
	}

	private void initadapter() {
		pageAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int pos) {
				return fragments.get(pos);
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// position indexes tabTitles, which has four entries, one for each of the four
				// fragments.
				return tabTitles[position];
			}

		};
		mViewpager.setAdapter(pageAdapter);
		// With the limit equal to the page count (4), no page is torn down while swiping, so the
		// instances kept in fragments stay the ones on screen.
		mViewpager.setOffscreenPageLimit(fragments.size()); // 设置缓存页面时注意获取Fragment实例的方法
		tabLayout.setupWithViewPager(mViewpager);
		tabLayout.setTabMode(XTabLayout.MODE_FIXED); // 设置tab模式

	}

	@Override
	public void onClick(View v) {
		if (v == mLlReturn) {
			Intent intent = new Intent();
			// Does not finish anything directly; the host activity's receiver finishes itself on
			// this action.
			intent.setAction("add_follow_idol_finish");
			IdolApplication.getContext().sendBroadcast(intent);
		} else if (v == mTvdone) {
			PublicMethod.goIntoHomepage(context);
		} else if (v == mLlSearch) {
			JumpUtil.jumpToSearchIdol(context, null, "idolstar", from,4);
		}
	}

	/**
	 * For from 1004 the button is always visible, with the highlight colour when at least one star
	 * is followed and the line colour when none is; for any other from it is hidden. isFirst only
	 * matters in the non-empty branch, where it sets visibility again. Example: from 1004, the
	 * list grows from 0 to 1 through a broadcast, so the colour switches to highlight and
	 * visibility stays VISIBLE from the earlier call.
	 */
	private void doneTtnStateChange(boolean isFirst) {
		Logger.LOG(TAG, ">>>>>++++++doneTtnStateChange>>>>>>");
		// 1004 is the value of AddFollowIdolActivity.FROM_REGISTER_HOMEPAGE.
		if (from == 1004) {
			Logger.LOG(TAG, ">>>>>++++++doneTtnStateChange from == AddFollowIdolActivity.FROM_REGISTER_HOMEPAGE>>>>>>");
			if (userFollowedList != null && userFollowedList.size() > 0) {
				if (isFirst) {
					if (userFollowedList != null && userFollowedList.size() > 0) {
						mTvdone.setVisibility(View.VISIBLE);
					} else {
						mTvdone.setVisibility(View.GONE);
					}
				}

				mTvdone.setBackgroundColor(getResources().getColor(R.color.idol_comment_at_color));
			} else {
				mTvdone.setVisibility(View.VISIBLE);
				mTvdone.setBackgroundColor(getResources().getColor(R.color.idol_normal_color_line));
			}
		} else {
			Logger.LOG(TAG, ">>>>>++++++doneTtnStateChange from != AddFollowIdolActivity.FROM_REGISTER_HOMEPAGE>>>>>>");
			mTvdone.setVisibility(View.GONE);
		}
	}

	class AddFollowIdolReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ((intent.getAction()).equalsIgnoreCase("idol_follow_state_changed")) {
				Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED - 关注状态改变>>>>>>");

				StarInfoListItem starInfoListItem = intent.getParcelableExtra("StarInfoListItem");
				// A missing flag reads as false and is treated as an unfollow.
				boolean isAddFollow = intent.getBooleanExtra("isAdd", false);
				if (starInfoListItem != null) {
					if (isAddFollow) {
						userFollowedList.add(starInfoListItem);
					} else if (!isAddFollow) {
						// remove uses StarInfoListItem.equals and drops only the first match;
						// adding a star already present adds a duplicate entry.
						userFollowedList.remove(starInfoListItem);
					}

				}
				// Runs even when the intent carried no star, so the button still reflects the
				// current list.
				doneTtnStateChange(false);
			} else if ((intent.getAction()).equalsIgnoreCase("idol_follow_state_changed_on_restart")) {
				// 按home回到foreground的操作
				Logger.LOG(TAG, ">>>>>>++++++IDOL_FOLLOW_STATE_CHANGED_ON_RESTART>>>>>>");
				// Only the button is refreshed; the list is not reloaded from preferences.
				doneTtnStateChange(false);
			}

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
	public void onDestroy() {
		super.onDestroy();
		try{
            if (receiver != null) {
                // Unregistering a receiver that is not registered throws; the catch logs the error
                // instead of crashing.
                context.unregisterReceiver(receiver);
            }
        }catch (Exception e){
		    Logger.LOG(TAG,e.toString());
        }
	}

	public int getFrom() {
		return from;
	}

}
