/*
 * Shows the fragment pages for one user id, taken with the starting page index from the launching
 * intent's extras, as a swipeable pager under a row of tabs. A value read through
 * IdolOpenManuParamSharedPreference picks the layout. When it returns 1, the pager holds four
 * fragments (huati, video, live, feed) and the live tab shows. Any other value drops the live page
 * and its tab, leaving three pages. Clicks on the page tabs and swipes both restyle every tab,
 * move the pager and send a broadcast whose action names the page now shown. A receiver for
 * "activity_finish" closes the screen and is unregistered in onDestroy.
 */
package com.ixrivex.android.activity.main.userpublish;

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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

/**
 * All setup happens in onCreate, in this order: read the extras and the preference, style the tab
 * row, wire the click listeners, register the finish receiver, then fill pagerItemList and attach
 * the adapter and page listener. A selected tab shows three things at once: red text, a 16sp label
 * and a visible underline view. Every other tab gets the navigator color, 14sp and an invisible
 * underline. Each handler below rewrites all five tabs, so a tab's look never depends on what was
 * shown before.
 */
public class MainUserPublishAllActivity extends BaseActivity {




    //user
    private String userid;



    /**
     * Holds this activity itself. Resource lookups, broadcasts and the receiver registration all
     * go through it, so registerReceiver in onCreate and unregisterReceiver in onDestroy act on
     * the same object.
     */
    private Context context;
    /**
     * Starting page index from the "defaultPager" extra, 0 when absent. Only the switch at the end
     * of onCreate reads it, to choose the highlighted tab, the fragment that gets autoInit true
     * and the page the pager opens on.
     */
    public int defaultPager = 0;
    /**
     * Page indices into pagerItemList. In the four-page layout they line up one to one: 0 huati, 1
     * video, 2 live, 3 feed under the master tab. In the three-page layout the list is huati,
     * video, feed, so index 2 holds the feed page and the code reaches the master tab through
     * PAGER_LIVE_ON.
     */
    public static final int PAGER_MASTER_ON_HUATI = 0;//频道  //默认
    public static final int PAGER_VIDEO_ON = 1;//频道
    public static final int PAGER_LIVE_ON = 2;//频道
    /**
     * Only a real pager index when the preference returns 1. As a "defaultPager" extra with three
     * pages, the switch maps it to index 2 instead.
     */
    public static final int PAGER_MASTER_ON = 3;//频道
    /**
     * Listens for "activity_finish". It is created and registered in onCreate and unregistered in
     * onDestroy, where the null check covers a destroy that happens before registration.
     */
    private MainReceiver mainReceiver;
    private boolean userMaster = false;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;




    //UI
    private RelativeLayout rootViewRelativeLayout;
    /**
     * Looked up in onCreate. Of these title bar views, only the return layout gets a listener,
     * which finishes the screen.
     */
    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView titleTextView;

    private RelativeLayout navigatorRelativeLayout;
    private LinearLayout navigatorLinearLayout;

    /**
     * Each tab is a triple: a clickable layout, a label and an underline view. The label and
     * underline carry the selected state, and the layout takes the click.
     */
    private RelativeLayout navigatorVideoRelativeLayout;
    private TextView navigatorVideoTextView;
    private View navigatorVideoLineView;

    private RelativeLayout navigatorLiveRelativeLayout;
    private TextView navigatorLiveTextView;
    private View navigatorLiveLineView;

    private RelativeLayout navigatorMasterRelativeLayout;
    private TextView navigatorMasterTextView;
    private View navigatorMasterLineView;

    private RelativeLayout navigatorHuatiRelativeLayout;
    private TextView navigatorHuatiTextView;
    private View navigatorHuatiLineView;

    /**
     * The fanswall tab is set GONE in both layouts and never shown again. Its label and underline
     * are still restyled with the others, always in the unselected look.
     */
    private RelativeLayout navigatorFanswallRelativeLayout;
    private TextView navigatorFanswallTextView;
    private View navigatorFanswallLineView;


    private RelativeLayout viewpagerRelativeLayout;
    /**
     * Shows the fragments of pagerItemList. Its page listener and the tab click handlers keep it
     * and the tab row in step.
     */
    private ViewPager mViewPager;


    // Fragment
    private MainUserPublishVideoFragment mainUserPublishVideoFragment;

    /**
     * Assigned only in the four-page branches of the switch. With three pages it stays null and is
     * never added to the list.
     */
    private MainUserPublishLiveFragment mainUserPublishLiveFragment;
    private MainUserPublishFeedFragment mainUserPublishFeedFragment;
    private MainUserPublishHuatiFragment mainUserPublishHuatiFragment;


    /**
     * Fragments in page order, where list position is the pager index. One branch of the switch in
     * onCreate fills it once, with three or four entries, before the adapter is set. The adapter
     * reads it on every getCount and getItem.
     */
    private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();


    //屏幕分辨率相关
    @SuppressWarnings("unused")
    private int deviceWidth;
    @SuppressWarnings("unused")
    private int deviceHeight;
    @SuppressWarnings("unused")
    private float density;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, so it comes right after
        // super.onCreate. The sensor-free orientation means turning the device does not rotate the
        // screen or rebuild the pager through a rotation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //关闭屏幕自动旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.idol_main_user_publish_all);
        context = this;
        IdolApplicationManager.getInstance().addActivity(this);

        imageManager = IdolApplication.getImageLoader();

        // Screen metrics are kept in the three fields above. Density comes from DisplayMetrics;
        // width and height come straight from the default display, in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        restHttpUtil = RestHttpUtil.getInstance(context);


        // Without an intent or extras, userid stays null and defaultPager stays 0. The screen then
        // opens on the huati page and every fragment receives a null "userid".
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userid = bundle.getString("userid");
                userMaster = bundle.getBoolean("userMaster");
                // The second argument makes a missing key read as 0, the huati page. A value
                // outside 0 to 3 reaches the switch's default branch, which behaves exactly like
                // 0.
                defaultPager = bundle.getInt("defaultPager", 0);

                Logs.i(">>>>>>++++++userid ==" + userid);
                Logs.i(">>>>>>++++++userMaster ==" + userMaster);
                Logs.i(">>>>>>++++++defaultPager ==" + defaultPager);
            }

        }



        //UI
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
        // The casts assume the layout declares these ids with these view types. A mismatch fails
        // here with ClassCastException. A missing id leaves the field null and fails at its first
        // use below.
        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        titleTextView =(TextView) findViewById(R.id.tv_title);
        navigatorRelativeLayout = (RelativeLayout) findViewById(R.id.rl_navigator);
        navigatorLinearLayout = (LinearLayout) findViewById(R.id.ll_navigator);

        navigatorVideoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_video);
        navigatorVideoTextView = (TextView) findViewById(R.id.tv_navigator_video);
        navigatorVideoLineView = findViewById(R.id.view_navigator_video_line);


        navigatorLiveRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_live);
        navigatorLiveTextView = (TextView) findViewById(R.id.tv_navigator_live);
        navigatorLiveLineView =findViewById(R.id.view_navigator_live_line);

        navigatorMasterRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_master);
        navigatorMasterTextView = (TextView) findViewById(R.id.tv_navigator_master);
        navigatorMasterLineView =findViewById(R.id.view_navigator_master_line);

        navigatorHuatiRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_huati);
        navigatorHuatiTextView = (TextView) findViewById(R.id.tv_navigator_huati);
        navigatorHuatiLineView =findViewById(R.id.view_navigator_huati_line);

        navigatorFanswallRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_fanswall);
        navigatorFanswallTextView = (TextView) findViewById(R.id.tv_navigator_fanswall);
        navigatorFanswallLineView =findViewById(R.id.view_navigator_fanswall_line);

        viewpagerRelativeLayout = (RelativeLayout) findViewById(R.id.rl_viewpager);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);


        // Only the value 1 selects the four-page layout; 0 or any other value gives three pages.
        // This read alone decides which page list is built below. The click handlers and the page
        // listener read the preference again each time they run.
        int masterTabOn = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());

        // Both branches style the tabs with video selected. The switch further down restyles every
        // tab for the real starting page in all of its branches, so what these blocks add is
        // mainly the tab visibility.
        if(masterTabOn==1){
            navigatorVideoRelativeLayout.setVisibility(View.VISIBLE);
            navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
            navigatorMasterRelativeLayout.setVisibility(View.VISIBLE);
            navigatorHuatiRelativeLayout.setVisibility(View.VISIBLE);
            navigatorFanswallRelativeLayout.setVisibility(View.GONE);

            // Red marks the selected label and idol_actionbar_navigator marks the rest. Every
            // handler uses the same two resources, so changing either one changes that state for
            // every tab.
            navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
            navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

            // 16sp for the selected label and 14sp for the others, given in scaled pixels so the
            // user's font size setting scales both alike.
            navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Exactly one underline is VISIBLE. INVISIBLE rather than GONE keeps the hidden
            // underlines holding their space, so the row does not shift when the selection moves.
            navigatorVideoLineView.setVisibility(View.VISIBLE);
            navigatorLiveLineView.setVisibility(View.INVISIBLE);
            navigatorMasterLineView.setVisibility(View.INVISIBLE);
            navigatorHuatiLineView.setVisibility(View.INVISIBLE);
            navigatorFanswallLineView.setVisibility(View.INVISIBLE);
        }else{
            navigatorVideoRelativeLayout.setVisibility(View.VISIBLE);
            navigatorLiveRelativeLayout.setVisibility(View.GONE);
            navigatorMasterRelativeLayout.setVisibility(View.VISIBLE);
            navigatorHuatiRelativeLayout.setVisibility(View.VISIBLE);
            navigatorFanswallRelativeLayout.setVisibility(View.GONE);

            navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
            navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
            navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

            navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            navigatorVideoLineView.setVisibility(View.VISIBLE);
            navigatorLiveLineView.setVisibility(View.INVISIBLE);
            navigatorMasterLineView.setVisibility(View.INVISIBLE);
            navigatorHuatiLineView.setVisibility(View.INVISIBLE);
            navigatorFanswallLineView.setVisibility(View.INVISIBLE);
        }

        //returnButton
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; no broadcast is sent and the pager is not touched.
                MainUserPublishAllActivity.this.finish();
            }
        });


        // Selects the video page, index 1 in both layouts. The style is applied here directly.
        // When the pager actually moves, the attached listener's onPageSelected also runs for
        // index 1, applies the same style and sends the same action. Clicking while video is
        // already shown leaves the pager where it is, and the action goes out once.
        navigatorVideoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                navigatorVideoLineView.setVisibility(View.VISIBLE);
                navigatorLiveLineView.setVisibility(View.INVISIBLE);
                navigatorMasterLineView.setVisibility(View.INVISIBLE);
                navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                mViewPager.setCurrentItem(PAGER_VIDEO_ON);
                Intent intent = new Intent();
                // Receivers match these actions as plain strings. The click handlers and
                // onPageSelected use the same four names, so renaming one means changing it in
                // both places.
                intent.setAction("init_main_publish_all_fragment_video");
                context.sendBroadcast(intent);
            }
        });


        // Reachable only in the four-page layout, where the tab is visible; there index 2 is the
        // live page. Its action ends in "_live_feed", unlike the master tab's "_master_feed".
        navigatorLiveRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                navigatorVideoLineView.setVisibility(View.INVISIBLE);
                navigatorLiveLineView.setVisibility(View.VISIBLE);
                navigatorMasterLineView.setVisibility(View.INVISIBLE);
                navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                navigatorFanswallLineView.setVisibility(View.INVISIBLE);



                mViewPager.setCurrentItem(PAGER_LIVE_ON);
                Intent intent = new Intent();
                intent.setAction("init_main_publish_all_fragment_live_feed");
                context.sendBroadcast(intent);
            }
        });


        // The index depends on a fresh read of the preference. With 1 there are four pages and the
        // feed sits at index 3. Otherwise the feed is the third page, index 2, reached through
        // PAGER_LIVE_ON. Both branches highlight the master tab and send the master_feed action.
        navigatorMasterRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every click rather than taken from the value read in onCreate.
                int masterTabOn = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
                if (masterTabOn == 1) {


                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));


                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_master_feed");
                    context.sendBroadcast(intent);
                }else{
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));


                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_LIVE_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_master_feed");
                    context.sendBroadcast(intent);
                }
            }
        });


        // Both branches do the same thing. Huati is first in both page lists, so index 0 is right
        // whatever the preference returns.
        navigatorHuatiRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int masterTabOn = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
                if (masterTabOn == 1) {
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_huati");
                    context.sendBroadcast(intent);
                } else {
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_huati");
                    context.sendBroadcast(intent);
                }
            }
        });


        //广播接收
        IntentFilter filter = new IntentFilter();
        // This is the only action in the filter, so MainReceiver is handed only intents with
        // action "activity_finish".
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // Registered at runtime on the activity, so it receives only while this activity is alive.
        // onDestroy removes it again.
        context.registerReceiver(mainReceiver, filter);

        // Picks the starting state from defaultPager and the onCreate read of the preference. Each
        // branch restyles all tabs and creates the fragments with "userid" and an "autoInit" flag
        // that is true only for the first page shown. It then fills pagerItemList and sets
        // adapter, start page, listener and offscreen limit in that order. Example: defaultPager 3
        // with the preference at 0 highlights master, gives the feed fragment autoInit true,
        // builds huati, video, feed and opens at index 2, the feed.
        switch (defaultPager) {
            case PAGER_MASTER_ON_HUATI:
                // Four pages opening on huati; the live tab is set visible, matching the
                // four-entry list built below.
                if(masterTabOn==1){
                    navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    // Only the huati fragment, the page on screen first, gets autoInit true. The
                    // others get false; in the shown code, the only later signal for them is the
                    // action broadcast when their tab or page is chosen.
                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsLive = new Bundle();
                    argumentsLive.putString("userid", userid);
                    argumentsLive.putBoolean("autoInit", false);
                    mainUserPublishLiveFragment = MainUserPublishLiveFragment.newInstance(argumentsLive);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", true);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    // Insertion order sets the page indices and has to match the constants: huati
                    // 0, video 1, live 2, feed 3.
                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishLiveFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    // setCurrentItem runs before the page listener is attached, so reaching the
                    // start page sends no broadcast and restyles nothing. The starting fragment's
                    // autoInit flag covers its start instead.
                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    // A limit of 4 with four pages keeps every page within reach of any other, so
                    // no page's view is destroyed and rebuilt while swiping.
                    mViewPager.setOffscreenPageLimit(4);
                }else{
                    // Three pages opening on huati. No live fragment is created, and the live tab
                    // is hidden.
                    navigatorLiveRelativeLayout.setVisibility(View.GONE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);


                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", true);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    // Three entries: huati 0, video 1, feed 2. Any code that indexes this list has
                    // to allow for the missing live page.
                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    // A limit of 3 covers all three pages, so here too none is released while
                    // swiping.
                    mViewPager.setOffscreenPageLimit(3);
                }
                break;
            // Open on video, which is index 1 in both layouts, so both branches pass
            // PAGER_VIDEO_ON. Only the video fragment gets autoInit true.
            case PAGER_VIDEO_ON:
                if(masterTabOn==1){
                    navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.VISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", true);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsLive = new Bundle();
                    argumentsLive.putString("userid", userid);
                    argumentsLive.putBoolean("autoInit", false);
                    mainUserPublishLiveFragment = MainUserPublishLiveFragment.newInstance(argumentsLive);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishLiveFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_VIDEO_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(4);
                }else{
                    navigatorLiveRelativeLayout.setVisibility(View.GONE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.VISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", true);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_VIDEO_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(3);
                }
                break;
            // Open on live. With four pages that is index 2, and the live fragment gets autoInit
            // true.
            case PAGER_LIVE_ON:
                if(masterTabOn==1){
                    navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.VISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsLive = new Bundle();
                    argumentsLive.putString("userid", userid);
                    argumentsLive.putBoolean("autoInit", true);
                    mainUserPublishLiveFragment = MainUserPublishLiveFragment.newInstance(argumentsLive);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishLiveFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_LIVE_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(4);
                }else{
                    // There is no live page, so this branch is the same as the video start: video
                    // is highlighted and gets autoInit true.
                    navigatorLiveRelativeLayout.setVisibility(View.GONE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.VISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    // Video gets autoInit true because the pager opens on it in place of the
                    // missing live page.
                    argumentsVideo.putBoolean("autoInit", true);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    // PAGER_VIDEO_ON, not PAGER_LIVE_ON: with three pages index 2 is the feed, so
                    // a live request opens on video.
                    mViewPager.setCurrentItem(PAGER_VIDEO_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(3);
                }
                break;
            // Open under the master tab, where the feed fragment is the starting page. It is page
            // 3 with four pages and page 2 with three.
            case PAGER_MASTER_ON:
                if(masterTabOn==1){
                    navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsLive = new Bundle();
                    argumentsLive.putString("userid", userid);
                    argumentsLive.putBoolean("autoInit", false);
                    mainUserPublishLiveFragment = MainUserPublishLiveFragment.newInstance(argumentsLive);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    // The feed fragment is shown first here, so it alone gets autoInit true.
                    argumentsFeed.putBoolean("autoInit", true);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishLiveFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_MASTER_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(4);
                }else{
                    navigatorLiveRelativeLayout.setVisibility(View.GONE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    // Same as the four-page branch: the feed fragment is shown first and gets
                    // autoInit true.
                    argumentsFeed.putBoolean("autoInit", true);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", false);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    // Index 2 is the feed page in the three-page list, so the constant's name does
                    // not describe the page here.
                    mViewPager.setCurrentItem(PAGER_LIVE_ON);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(3);
                }
                break;
            // Any defaultPager outside 0 to 3, such as -1 or 7, lands here and gets exactly the
            // huati start of case 0.
            default:
                if(masterTabOn==1){
                    navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsLive = new Bundle();
                    argumentsLive.putString("userid", userid);
                    argumentsLive.putBoolean("autoInit", false);
                    mainUserPublishLiveFragment = MainUserPublishLiveFragment.newInstance(argumentsLive);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", true);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishLiveFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(4);
                }else{
                    navigatorLiveRelativeLayout.setVisibility(View.GONE);
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    Bundle argumentsVideo = new Bundle();
                    argumentsVideo.putString("userid", userid);
                    argumentsVideo.putBoolean("autoInit", false);
                    mainUserPublishVideoFragment = MainUserPublishVideoFragment.newInstance(argumentsVideo);

                    Bundle argumentsFeed = new Bundle();
                    argumentsFeed.putString("userid", userid);
                    argumentsFeed.putBoolean("autoInit", false);
                    mainUserPublishFeedFragment = MainUserPublishFeedFragment.newInstance(argumentsFeed);

                    Bundle argumentsHuati = new Bundle();
                    argumentsHuati.putString("userid", userid);
                    argumentsHuati.putBoolean("autoInit", true);
                    mainUserPublishHuatiFragment = MainUserPublishHuatiFragment.newInstance(argumentsHuati);

                    pagerItemList.add(mainUserPublishHuatiFragment);
                    pagerItemList.add(mainUserPublishVideoFragment);
                    pagerItemList.add(mainUserPublishFeedFragment);

                    mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));
                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    mViewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
                    mViewPager.setOffscreenPageLimit(3);
                }
                break;

        }

    }



    /**
     * Only forwards to the superclass. The pager keeps its page and the tabs keep their styling
     * across pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only forwards to the superclass; nothing is saved or stopped here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }




    /**
     * super.onDestroy runs first, then the receiver registered in onCreate is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch prints the stack trace, so destroy completes anyway.
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Closes this screen when an "activity_finish" broadcast arrives while it is registered.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so the check passes for every intent delivered
            // through it. finish is called on the outer activity because this is an inner class.
            if (intent.getAction().equals("activity_finish")) {
                MainUserPublishAllActivity.this.finish();
            }
        }
    }



    /**
     * Serves pagerItemList to the pager. FragmentPagerAdapter keeps created fragments in the
     * fragment manager. With the offscreen limit set in onCreate covering every page, none is
     * detached while swiping.
     */
    public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {

        public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three or four, depending on which switch branch filled the list.
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {

            // A position past the end returns the first fragment instead of throwing. Every branch
            // of the switch in onCreate adds at least three entries before the adapter is set, so
            // get(0) always has an element.
            if (position < pagerItemList.size()) {
                return pagerItemList.get(position);
            } else {
                return pagerItemList.get(0);
            }

        }
    }

    /**
     * Keeps the tab row in step with the pager and sends the action for each newly selected page.
     * Only onPageSelected does any work; the scroll callbacks are empty.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        /**
         * Runs on each page change, whether from a swipe or from setCurrentItem in a tab handler.
         * Each branch restyles all five tabs and broadcasts the action for its page. The mapping
         * from position to tab depends on the preference read at the top.
         */
        @Override
        public void onPageSelected(int position) {
            // Re-read on every selection. The result only decides styling and which action is
            // sent, because the page list was fixed in onCreate.
            int masterTabOn = IdolOpenManuParamSharedPreference.getInstance().getVideotabLivenew(IdolApplication.getContext());
            if (masterTabOn == 1) {

                // Sets the live tab's visibility from this fresh read rather than from the value
                // read in onCreate.
                navigatorLiveRelativeLayout.setVisibility(View.VISIBLE);
                // Position 1 is video in both layouts. This branch makes no setCurrentItem call,
                // since the pager is already on that page.
                if (position == PAGER_VIDEO_ON) {
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.VISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_video");
                    context.sendBroadcast(intent);
                } else if (position == PAGER_LIVE_ON) {
                    // Position 2 in the four-page list is the live page, so this branch sends the
                    // "_live_feed" action.
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.VISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    // The pager already holds this position when onPageSelected is called, so this
                    // call does not move it or run the listener again.
                    mViewPager.setCurrentItem(PAGER_LIVE_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_live_feed");
                    context.sendBroadcast(intent);
                } else if (position == PAGER_MASTER_ON) {
                    // Position 3 exists only with four pages and is the feed page under the master
                    // tab.
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_master_feed");
                    context.sendBroadcast(intent);
                } else if (position == PAGER_MASTER_ON_HUATI) {
                    // Position 0 is huati in either layout.
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_huati");
                    context.sendBroadcast(intent);
                }

            } else {
                // The live tab is hidden again on every selection in this branch. Positions here
                // run only 0 to 2, so no branch for 3 is needed.
                navigatorLiveRelativeLayout.setVisibility(View.GONE);
                // Without the live tab the pages are huati, video, feed
                if (position == PAGER_VIDEO_ON) {
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.VISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_VIDEO_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_video");
                    context.sendBroadcast(intent);
                } else if (position == PAGER_LIVE_ON) {
                    // Position 2 here is the feed page, so the master tab is highlighted and the
                    // master_feed action is sent. Example: swiping from video to the last of three
                    // pages arrives here with position 2.
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.VISIBLE);
                    navigatorHuatiLineView.setVisibility(View.INVISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_LIVE_ON);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_master_feed");
                    context.sendBroadcast(intent);
                } else if (position == PAGER_MASTER_ON_HUATI) {
                    navigatorVideoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorLiveTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorMasterTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                    navigatorHuatiTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorFanswallTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                    navigatorVideoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorLiveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorMasterTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    navigatorHuatiTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    navigatorFanswallTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    navigatorVideoLineView.setVisibility(View.INVISIBLE);
                    navigatorLiveLineView.setVisibility(View.INVISIBLE);
                    navigatorMasterLineView.setVisibility(View.INVISIBLE);
                    navigatorHuatiLineView.setVisibility(View.VISIBLE);
                    navigatorFanswallLineView.setVisibility(View.INVISIBLE);

                    mViewPager.setCurrentItem(PAGER_MASTER_ON_HUATI);
                    Intent intent = new Intent();
                    intent.setAction("init_main_publish_all_fragment_huati");
                    context.sendBroadcast(intent);
                }

            }

        }

        /**
         * Scroll state is ignored. Tab styling changes only once a page is selected, not during a
         * drag.
         */
        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }


}
