/*
 * onCreateView reads the arguments, builds a tab row over a two-page ViewPager and registers a
 * receiver for count broadcasts; onDestroyView unregisters it. Each tab title tap moves the pager
 * to its page. The receiver accepts only broadcasts for this fragment's userid, updates one count
 * and rewrites both titles.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.util.logger.Logger;

/**
 * 关注/粉丝: two tabs (MainPersonalUserFollow, MainPersonalUserFan) over a pager. The arguments
 * (from, userid, followNum, fanNum, flag) go to both tabs; the tab titles show the counts, which
 * the tabs update through the "update_user_follow_num" / "update_user_fan_num" broadcasts.
 */
public class MainPersonalUserFollowFan extends Fragment {
    private static final String TAG = "MainPersonalUserFollowFan";
    private String userid;
    private int followNum;
    private int fanNum;
    private TextView followTextView;
    private TextView fanTextView;
    private ViewPager viewPager;
    private FollowFanReceiver followFanReceiver;

    public static MainPersonalUserFollowFan newInstance(Bundle bundle) {
        MainPersonalUserFollowFan fragment = new MainPersonalUserFollowFan();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments give an empty bundle, so counts start at 0 and userid is null. A null
        // userid makes the receiver ignore every broadcast.
        final Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        userid = arguments.getString("userid");
        followNum = arguments.getInt("followNum");
        fanNum = arguments.getInt("fanNum");

        Context context = getActivity();
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabLinearLayout = new LinearLayout(context);
        followTextView = newTab(context, tabLinearLayout, 0);
        fanTextView = newTab(context, tabLinearLayout, 1);
        rootView.addView(tabLinearLayout);

        viewPager = new ViewPager(context);
        // The pager needs a view id for FragmentPagerAdapter to attach and tag its page fragments.
        viewPager.setId(android.R.id.primary);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // Each page gets its own copy of the arguments, so a change made by one page
                    // does not reach the other page or this fragment's bundle.
                    return MainPersonalUserFollow.newInstance(new Bundle(arguments));
                }
                return MainPersonalUserFan.newInstance(new Bundle(arguments));
            }

            @Override
            public int getCount() {
                // Fixed at two, matching the two tabs; the positions must stay 0 for follow and 1
                // for fans.
                return 2;
            }
        });
        // Height 0 with weight 1 lets the pager fill all the space below the tab row.
        rootView.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setTabText();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_user_follow_num");
        intentFilter.addAction("update_user_fan_num");
        followFanReceiver = new FollowFanReceiver();
        // Registered on each view creation and paired with the unregister in onDestroyView.
        getActivity().registerReceiver(followFanReceiver, intentFilter);
        return rootView;
    }

    /**
     * The creation order decides the pager position each tab opens, so it must match the adapter's
     * positions.
     */
    private TextView newTab(Context context, LinearLayout tabLinearLayout, final int position) {
        TextView tabTextView = new TextView(context);
        tabTextView.setGravity(Gravity.CENTER);
        // Raw pixels, not dp.
        tabTextView.setPadding(0, 30, 0, 30);
        tabTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        // Zero width with weight 1 splits the row equally between the two tabs.
        tabLinearLayout.addView(tabTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tabTextView;
    }

    private void setTabText() {
        followTextView.setText("关注 " + followNum);
        fanTextView.setText("粉丝 " + fanNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset ensure the receiver is unregistered only once per registration.
        if (followFanReceiver != null) {
            getActivity().unregisterReceiver(followFanReceiver);
            followFanReceiver = null;
        }
    }

    class FollowFanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Drops broadcasts without extras, broadcasts for another user, and every broadcast
            // when no userid is set; ids are compared ignoring case.
            if (bundle == null || userid == null || !userid.equalsIgnoreCase(bundle.getString("userid"))) {
                return;
            }
            // A count changes only if the action matches and the extra is present; otherwise the
            // titles are just redrawn with the old numbers.
            if (intent.getAction().equals("update_user_follow_num") && bundle.containsKey("followNum")) {
                followNum = bundle.getInt("followNum");
            } else if (intent.getAction().equals("update_user_fan_num") && bundle.containsKey("fanNum")) {
                fanNum = bundle.getInt("fanNum");
            }
            Logger.LOG(TAG, ">>>>++++++followNum ==" + followNum + ", fanNum ==" + fanNum);
            setTabText();
        }
    }
}
