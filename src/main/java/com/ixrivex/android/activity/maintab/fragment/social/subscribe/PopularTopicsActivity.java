/*
 * Hosts three pages of popular topics, one for each time range of 7, 30 and 90 days, in a view
 * pager tied to a tab strip. The activity registers itself with the application manager and
 * listens for an "activity_finish" broadcast, finishing when one arrives. The receiver is
 * unregistered in onDestroy, and the back bar also finishes the activity.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.tabLayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PopularTopicsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PopularTopicsActivity";
    private XTabLayout tabLayout;
    private ViewPager mViewpager;
    private FragmentPagerAdapter pageAdapter;
    private List<Fragment> fragments=new ArrayList<>();
    private Context context;
    /**
     * tabTitles and days are parallel arrays indexed by page position: each title labels the range
     * held at the same index in days.
     */
    private String[] tabTitles={"最近7天","最近30天","最近90天"};
    private int[] days={7,30,90};
    private  ActivityReceiver receiver;
    private LinearLayout mLlReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate>>>>");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_popular_topics);
        context=this;
        IdolApplicationManager.getInstance().addActivity(this);
        IntentFilter filter=new IntentFilter();
        filter.addAction("activity_finish");
        receiver=new ActivityReceiver();
        // The receiver is registered here and unregistered in onDestroy, where any exception from
        // unregistering is swallowed.
        registerReceiver(receiver,filter);
        // initdata must run before initadapter, because the adapter reports fragments.size() as
        // its page count.
        initView();
        initdata();
        initadapter();
    }

    private void initdata() {

        // The loop bound 3 matches the length of days and tabTitles; each fragment receives its
        // range under the "days" argument key.
        for (int i = 0; i <3 ; i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("days",days[i]);
            PopularTopicsFragment oneFragment = PopularTopicsFragment.newInstance(bundle);
            fragments.add(oneFragment);
        }
    }

    private void initView() {

        tabLayout=(XTabLayout) findViewById(R.id.tablayout);
        mViewpager=(ViewPager) findViewById(R.id.viewpager);
        mLlReturn=(LinearLayout) findViewById(R.id.ll_actionbar_return);
        mLlReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v== mLlReturn){
            finish();
        }
    }

    private void initadapter() {

        pageAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {

                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return tabTitles[position];
            }
        };
        mViewpager.setAdapter(pageAdapter);
        // A limit of 3 covers the two other pages, so every page's fragment stays alive while
        // switching tabs.
        mViewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(mViewpager);
        // fixed tab mode
        tabLayout.setTabMode(1);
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        try {
            if(receiver!=null){
                context.unregisterReceiver(receiver);// 注销广播
            }
        }catch (Exception e){

        }
    }

    class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The comparison ignores case; the filter registered in onCreate admits only this one
            // action.
            if(intent.getAction().equalsIgnoreCase("activity_finish")){
                finish();
            }
        }
    }
}
