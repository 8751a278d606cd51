/*
 * Presents two video pages, collections and recently updated, in a ViewPager beneath a two-tab
 * header. onCreate creates one MainFoundVideocollectionNew and one MainFoundVideoRecentlyUpdate
 * and stores them in pagerItemList, which the adapter serves by position. It also hands the
 * "starid" extra to both fragments. Tab clicks and page swipes end in the same header styling: the
 * active tab gets tab_current_color and a visible underline, the other tab is dimmed and its
 * underline hidden, and view_line shows only on the first page. A receiver registered in onCreate
 * and removed in onDestroy finishes the screen on the "activity_finish" broadcast.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundVideoNew extends BaseActivity {


    private static final String TAG = "MainFoundVideoNew";

    private Context context;
    /**
     * The fragment for page 0. It receives starid through setStarid in onCreate when the intent
     * carries extras.
     */
    private MainFoundVideocollectionNew mainFoundVideocollectionNew;

    private MainFoundVideoRecentlyUpdate mainFoundVideoRecentlyUpdate;
    private MainReceiver mainReceiver;

    /**
     * A separator line that is visible only while page 0 (collections) is selected.
     */
    private View mView;
    private int starid;
    private ViewPager mViewPager;
    private RelativeLayout videoCollectionRelativeLayout, videoRecentlyRelativeLayout;
    private View videoCollectionView, videoRecentlyView;
    private LinearLayout returnLinearLayout;
    private TextView videoCollectionTextView, videoRecentlyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // This must follow requestWindowFeature, because a window feature requested after the
        // content is set throws at runtime.
        setContentView(R.layout.main_fragment_tab_found_video_collection);
        context = MainFoundVideoNew.this;

        IdolApplicationManager.getInstance().addActivity(this);


        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mView = findViewById(R.id.view_line);
        videoCollectionRelativeLayout = (RelativeLayout) findViewById(R.id.rl_video_collection);
        returnLinearLayout= (LinearLayout) findViewById(R.id.ll_actionbar_return);
        videoRecentlyRelativeLayout = (RelativeLayout) findViewById(R.id.rl_video_recently);

        videoCollectionTextView = (TextView) findViewById(R.id.tv_video_colletion);
        videoRecentlyTextView = (TextView) findViewById(R.id.tv_video_recently);
        videoCollectionView = findViewById(R.id.view_video_collection);
        videoRecentlyView = findViewById(R.id.view_video_recently);


        /*广播接收器***/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);

        // Both fragments are created before the extras are read so that setStarid can be called on
        // them below. The order in which they are added fixes the page index, collections at 0 and
        // recent at 1, and both the click handlers and onPageSelected rely on it.
        mainFoundVideocollectionNew = new MainFoundVideocollectionNew();
        mainFoundVideoRecentlyUpdate = new MainFoundVideoRecentlyUpdate();
        // pagerItemList already exists here even though its declaration comes later in the class,
        // because field initializers run at construction, before onCreate.
        pagerItemList.add(mainFoundVideocollectionNew);
        pagerItemList.add(mainFoundVideoRecentlyUpdate);
        mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));





        Bundle bundleExtra = this.getIntent().getExtras();
        if (bundleExtra != null) {
            // getInt without a default returns 0 when the key is missing, and both fragments still
            // receive that 0. When there are no extras at all, setStarid is never called.
            starid = bundleExtra.getInt("starid");
            mainFoundVideocollectionNew.setStarid(starid);
            mainFoundVideoRecentlyUpdate.setStarid(starid);
            Logger.LOG(TAG,"bundle != null >>>>starid = "+ starid);

        } else {
            Logger.LOG(TAG,"bundle = null >>>>");
        }




        returnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // setCurrentItem fires onPageSelected only when the page actually changes. That is why the
        // styling is applied here as well, so a click on a tab that is already current still
        // leaves the header correct.
        videoCollectionRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                videoCollectionTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
                videoCollectionView.setVisibility(View.VISIBLE);
                videoRecentlyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_50));
                videoRecentlyView.setVisibility(View.INVISIBLE);
                mView.setVisibility(View.VISIBLE);

                mViewPager.setCurrentItem(0);

            }
        });
        // This mirrors the first tab for page 1 and also hides view_line.
        videoRecentlyRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                videoCollectionTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_50));
                videoCollectionView.setVisibility(View.INVISIBLE);
                videoRecentlyTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
                videoRecentlyView.setVisibility(View.VISIBLE);
                mView.setVisibility(View.INVISIBLE);

                mViewPager.setCurrentItem(1);


            }
        });



        // Keeps the header in step with swipes. Indexes other than 0 and 1 leave it untouched,
        // which cannot happen while the list holds two pages.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                if (index == 0) {
                    videoCollectionTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
                    videoCollectionView.setVisibility(View.VISIBLE);
                    videoRecentlyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_50));
                    videoRecentlyView.setVisibility(View.INVISIBLE);
                    mView.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    videoCollectionTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_50));
                    videoCollectionView.setVisibility(View.INVISIBLE);
                    videoRecentlyTextView.setTextColor(context.getResources().getColor(R.color.tab_current_color));
                    videoRecentlyView.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only "activity_finish" passes the filter registered in onCreate, so action is
            // non-null here.
            if (action.equals("activity_finish")) {
                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch keeps teardown going.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * The adapter's backing list, created at construction and filled in onCreate. A fragment's
     * position in the list is its page index.
     */
    private ArrayList<Fragment> pagerItemList = new ArrayList<>();

    /**
     * description:适配器
     */
    public class ViewpagerFragmentPagerAdapter extends  FragmentPagerAdapter {

        public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This is 2 once onCreate has filled the list, so the pager offers exactly two pages.
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end falls back to the first fragment instead of throwing. With
            // getCount equal to the list size, the pager asks only for 0 and 1.
            return position < pagerItemList.size() ? pagerItemList.get(position) : pagerItemList.get(0);
        }
    }

}
