/*
 * Builds the screen in code: a title, a scrollable tab strip, a status line and a ViewPager
 * stacked vertically. onCreate reads the star id, name and plan response from the arguments and
 * creates the presenter, and onViewCreated then asks it for data. The presenter reports back
 * through the show* callbacks. monthTimes is the pager's only data source: it is refilled on
 * success, and each page is a StarStrokeMonthFragment built from one of its times. showPages keeps
 * either the status line or the tabs and pager visible, never both, and the presenter is destroyed
 * in onDestroy.
 */
package com.ixrivex.android.activity.main.plan.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.plan.contract.StarStrokeListContract;
import com.ixrivex.android.activity.main.plan.presenter.StarStrokeListPresenter;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A star's strokes by month: one tab and one StarStrokeMonthFragment page per month start time
 * the server lists. StarStrokeListPresenter picks the month to open (the one holding the stroke
 * passed in, else the one around the current time); while it works, or when nothing comes, a
 * status line shows instead of the pages, and tapping it after a timeout asks again.
 */
public class StarStrokeListFragment extends BaseFragment implements StarStrokeListContract.View {

    /**
     * Bundle keys written by newInstance and read in onCreate, so both must use the same names.
     */
    private static final String STAR_ID = "starId";
    private static final String STAR_NAME = "starName";
    private static final String STAR_PLAN_SINGLE_RESPONSE = "starPlanSingleResponse";

    /**
     * Stays 0 when there are no arguments, and becomes -1 when the bundle lacks the key.
     */
    private int starId;
    private String starName;
    private StarPlanSingleResponse starPlanSingleResponse;

    private StarStrokeListContract.Presenter mPresenter;

    private TextView titleTextView;
    private TextView statusTextView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Final, so the adapter closure and the callbacks always share this one list, which is cleared
     * and refilled rather than replaced.
     */
    private final List<Long> monthTimes = new ArrayList<Long>();

    /**
     * Values travel in the arguments bundle so that a re-created fragment gets them back in
     * onCreate.
     */
    public static StarStrokeListFragment newInstance(int starId, String starName, StarPlanSingleResponse starPlanSingleResponse) {
        StarStrokeListFragment fragment = new StarStrokeListFragment();
        Bundle args = new Bundle();
        args.putInt(STAR_ID, starId);
        args.putString(STAR_NAME, starName);
        args.putParcelable(STAR_PLAN_SINGLE_RESPONSE, starPlanSingleResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            starId = args.getInt(STAR_ID, -1);
            starName = args.getString(STAR_NAME);
            starPlanSingleResponse = args.getParcelable(STAR_PLAN_SINGLE_RESPONSE);
        }
        // Created before any view exists and given whatever the arguments held, including the
        // defaults when they were missing.
        setPresenter(new StarStrokeListPresenter(this, starId, starPlanSingleResponse));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getResources().getColor(R.color.white));

        titleTextView = new TextView(getContext());
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(17);
        // Converts 12dp to pixels, for example 24 px at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(padding, padding, padding, padding);
        titleTextView.setText(starName);
        root.addView(titleTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabLayout = new TabLayout(getContext());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        statusTextView = new TextView(getContext());
        statusTextView.setGravity(Gravity.CENTER);
        statusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only while showStatus has enabled clicking, which happens only for the
                // timeout text.
                mPresenter.requestStrokeData();
            }
        });
        // setOnClickListener makes the view clickable, so clicking is switched off again right
        // after it.
        statusTextView.setClickable(false);
        // The status line and the pager each take weight 1 of the remaining height, and only one
        // of them is visible at a time.
        root.addView(statusTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        viewPager = new ViewPager(getContext());
        // A ViewPager hosting fragment pages needs a view id; the platform's primary id is reused
        // here.
        viewPager.setId(android.R.id.primary);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Uses the child fragment manager, so the month pages belong to this fragment and
        // off-screen pages are destroyed with their state saved.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return StarStrokeMonthFragment.newInstance(starId, monthTimes.get(position), starPlanSingleResponse);
            }

            @Override
            public int getCount() {
                return monthTimes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Each tab title is the month start time formatted by
                // StringUtil.longToDateFormater7.
                return StringUtil.longToDateFormater7(monthTimes.get(position));
            }
        });
        // Called after the adapter is set, so the tabs are built from its page titles and rebuilt
        // when the adapter is notified.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data is requested only once the views exist, because every callback touches them.
        mPresenter.requestStrokeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void setPresenter(StarStrokeListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showRequestDataSuccess(String title, List<Long> times, int totalIndex) {
        // An empty or null title keeps the star name set in onCreateView.
        if (!StringUtil.stringIsEmpty(title)) {
            titleTextView.setText(title);
        }
        // The list is refilled in place and then the adapter is notified, which updates the page
        // count and the tabs.
        monthTimes.clear();
        monthTimes.addAll(times);
        viewPager.getAdapter().notifyDataSetChanged();
        // Pages are made visible before the jump, and the jump to totalIndex is not animated.
        showPages(true);
        viewPager.setCurrentItem(totalIndex, false);
    }

    @Override
    public void showRequestDataEmpty() {
        showStatus(getString(R.string.idol_publish_all_huati_feed_empty), false);
    }

    @Override
    public void showLocate(int totalIndex, long sysTime) {
        // Ignores an index outside the loaded months, such as -1, or any index while monthTimes is
        // empty. Unlike the success path, this jump is animated.
        if (totalIndex >= 0 && totalIndex < monthTimes.size()) {
            viewPager.setCurrentItem(totalIndex);
        }
    }

    @Override
    public void showRequestDataTimeout() {
        showStatus(getString(R.string.idol_on_network_timeout_error_click_to_retry), true);
    }

    @Override
    public void showLoading() {
        // While loading, the status line is empty and does not react to taps.
        showStatus("", false);
    }

    @Override
    public boolean isActive() {
        // The presenter can check this before calling back; it is false once the view is gone or
        // the fragment is detached.
        return isAdded() && getView() != null;
    }

    /**
     * Replaces the pages with the status line; retry decides whether a tap calls requestStrokeData
     * again.
     */
    private void showStatus(String text, boolean retry) {
        statusTextView.setText(text);
        statusTextView.setClickable(retry);
        showPages(false);
    }

    private void showPages(boolean pages) {
        statusTextView.setVisibility(pages ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(pages ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(pages ? View.VISIBLE : View.GONE);
    }
}
