/*
 * Builds a shopping-cart screen in an ActivityGroup: it embeds a child web activity's window as a
 * ViewPager page, under its own title bar and a two-tab navigator. onCreate binds the views, wires
 * the click handlers, fills the pager through initViewPager and registers a receiver that finishes
 * the screen on an "activity_finish" broadcast. Each onResume reads the stored login state and
 * shows either the login prompt or the pager. Tab clicks and page swipes apply the same styling
 * and both write currentPager, so a change to one path must be mirrored in the other. onDestroy
 * unregisters the receiver.
 */
package com.ixrivex.android.activity.taobao.mall;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.youzan.YouzansyncWebActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ActivityGroup so that getLocalActivityManager can start a child activity inside this one
 * and hand back its window, whose decor view becomes a pager page.
 */
public class IdolTaecartActivity extends ActivityGroup {


    private static final String TAG = "IdolTaecartActivity";

    /**
     * Page indexes shared by the tab click handlers, the initial setCurrentItem and
     * onPageSelected; they must match the order in which views are added to the pager's list.
     */
    public static final int PAGER_IDOL = 0;
    public static final int PAGER_TAOBAO = 1;

    /**
     * Last selected tab; both the tab click handlers and onPageSelected write it.
     */
    private int currentPager = PAGER_IDOL;

    private Context context;
    /**
     * Taken from DisplayMetrics in onCreate, together with the device width and height in pixels.
     */
    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;
    /**
     * A static handler subclass keeps no implicit reference to this activity; each message is
     * passed on to doHandlerStuff with the activity as the receiver.
     */
    myHandler handler = new myHandler(this);
    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private TextView titleTaobaoTextView;
    private ViewPager viewPager;


    private RelativeLayout navigatorRelativeLayout;
    private LinearLayout navigatorLinearLayout;

    private RelativeLayout tabNavigatorIdolRelativeLayout;
    private TextView navigatorIdolTextView;
    private View navigatorIdolLineView;

    /**
     * Shown in place of the pager whenever onResume finds the user not logged in.
     */
    private LinearLayout loginLinearLayout;
    private TextView loginTextView;

    private RelativeLayout tabNavigatorTaobaoRelativeLayout;
    private TextView navigatorTaobaoTextView;
    private View navigatorTaobaoLineView;

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private MainReceiver mainReceiver;

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");

        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // NOSENSOR keeps the orientation from following the device's rotation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_taecart);

        context = this;
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        titleTaobaoTextView = (TextView) findViewById(R.id.tv_title_taobao);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        navigatorRelativeLayout = (RelativeLayout)findViewById(R.id.rl_navigator);
        navigatorLinearLayout = (LinearLayout)findViewById(R.id.ll_navigator);
        tabNavigatorIdolRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_idol);
        navigatorIdolTextView = (TextView)findViewById(R.id.tv_navigator_idol);
        navigatorIdolLineView = findViewById(R.id.view_navigator_idol_line);

        loginLinearLayout = (LinearLayout)findViewById(R.id.ll_login);
        loginTextView = (TextView)findViewById(R.id.tv_login);
        // The login prompt's text hands off to IdolUtil.jumpTouserLogin; when the user comes back,
        // onResume re-reads the login state and swaps the prompt for the pager.
        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IdolUtil.jumpTouserLogin();
            }
        });

        tabNavigatorTaobaoRelativeLayout = (RelativeLayout) findViewById(R.id.rl_tab_navigator_taobao);
        navigatorTaobaoTextView =  (TextView)findViewById(R.id.tv_navigator_taobao);
        navigatorTaobaoLineView = findViewById(R.id.view_navigator_taobao_line);

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>>>++++++actionbarReturnLinearLayout OnClickListener>>>>>>");

                IdolTaecartActivity.this.finish();


            }
        });

        // Clicking the taobao title only shows a toast built from the application context and a
        // string resource; it does not switch pages.
        titleTaobaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                Logger.LOG(TAG, ">>>>>>>>++++++titleTaobaoTextView OnClickListener>>>>>>");
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_taobao_mall_tip));

            }
        });

        // Selecting a tab marks it with the red color, 16sp text and a visible underline, and
        // gives the other tab the navigator color, 14sp and an INVISIBLE underline. INVISIBLE
        // rather than GONE keeps the line's space, so the tab layout does not shift.
        tabNavigatorIdolRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++tabNavigatorIdolRelativeLayout onClick>>>>>>");

                navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);//16.f: select text size
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);//14.f: normal text size

                navigatorIdolLineView.setVisibility(View.VISIBLE);
                navigatorTaobaoLineView.setVisibility(View.INVISIBLE);

                currentPager = PAGER_IDOL;
                // If this changes the page, the pager also calls onPageSelected, which reapplies
                // the same styling; the two must stay identical or the tabs would flicker between
                // styles.
                viewPager.setCurrentItem(PAGER_IDOL);

            }
        });

        tabNavigatorTaobaoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++tabNavigatorTaobaoRelativeLayout onClick>>>>>>");

                navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));

                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);//14.f: normal text size
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);//16.f: select text size

                navigatorIdolLineView.setVisibility(View.INVISIBLE);
                navigatorTaobaoLineView.setVisibility(View.VISIBLE);

                currentPager = PAGER_TAOBAO;
                viewPager.setCurrentItem(PAGER_TAOBAO);

            }
        });

        // Must run after viewPager has been found, because initViewPager sets the adapter and
        // listener on it.
        initViewPager();

        // The filter admits only the "activity_finish" action; any such broadcast sent through
        // this context finishes the screen.
        IntentFilter filter=new IntentFilter();
        filter.addAction("activity_finish");
        mainReceiver=new MainReceiver();
        context.registerReceiver(mainReceiver, filter);

    }

    /**
     * from SDK;
     */
    @Override
    protected void onStart() {

        super.onStart();

        Logger.LOG(TAG, ">>>>>>++++++onStart>>>>");
    }

    @Override
    public void onResume() {

        super.onResume();

        // Read on every resume, not once in onCreate, so a login done elsewhere takes effect as
        // soon as the user returns.
        int user_login_state = UserParamSharedPreference.getInstance().getUserLoginState(context);

        // 1 means the user is logged in
        if (user_login_state != 1) {

            // Any state other than 1, such as 0, counts as logged out: the prompt appears and the
            // pager is set GONE so it takes no space.
            loginLinearLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);

        } else {

            viewPager.setVisibility(View.VISIBLE);
            loginLinearLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * from SDK;
     */
    @Override
    protected void onStop() {

        super.onStop();

        Logger.LOG(TAG, ">>>>>>++++++onStop>>>>");

    }

    /**
     * from SDK;
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the null check covers an onCreate that stopped before registration, and the
        // catch keeps a failed unregister from crashing onDestroy.
        try {
            if (mainReceiver != null)
                unregisterReceiver(mainReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doHandlerStuff(Message msg)
    {
    }



    /**
     * Static nested class, so it holds the activity only through WeakReferenceHandler, whose
     * handleMessage receives the activity as its first argument.
     */
    private static class myHandler extends WeakReferenceHandler<IdolTaecartActivity>
    {
        public myHandler(IdolTaecartActivity reference)
        {
            super(reference);
        }

        @Override
        public void handleMessage(IdolTaecartActivity reference, Message msg)
        {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * init the view pager
     */
    private void initViewPager()
    {
        Logger.LOG(TAG, ">>>>>>++++++++++++initViewPager>>>>>>");

        // The list holds exactly one view, the embedded web page, so the adapter's getCount
        // returns 1.
        List<View> list=new ArrayList<View>();

        // The child activity gets the stored shopping-cart URL parameter as "sign_url" and
        // "needTitlebar" set to false; this screen supplies its own title bar.
        Intent mIntent1 = new Intent();
        mIntent1.setClass(IdolApplication.getContext(), YouzansyncWebActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("sign_url", IdolOpenManuParamSharedPreference.getInstance().getshoppingcartUrlParam(IdolApplication.getContext()));
        bundle.putBoolean("needTitlebar", false);
        mIntent1.putExtras(bundle);
        // LocalActivityManager starts the child under the id "youzansyncWeb" and returns its
        // Window; the window's decor view is what the pager shows.
        list.add(getLocalActivityManager().startActivity("youzansyncWeb", mIntent1).getDecorView());

        viewPager.setAdapter(new ViewPagerAdapter(context, list));
        // Starting on PAGER_IDOL matches the navigator's starting styling.
        viewPager.setCurrentItem(PAGER_IDOL);
        viewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());

    }

    /**
     * Each page object is the page's view itself: instantiateItem adds the view and returns it as
     * the key, and isViewFromObject matches by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter
    {
        private Context context;
        public List<View> mViewList;

        public ViewPagerAdapter(Context context, List<View> list)
        {
            this.context = context;
            mViewList = list;
        }

        @Override
        public int getCount()
        {
            return mViewList.size();
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ((ViewPager) container).addView(mViewList.get(position));

            // Returning the same view instance is what lets isViewFromObject's == comparison find
            // it again.
            return mViewList.get(position);
        }

        /**
         * The view is only detached; mViewList keeps it, so a later instantiateItem re-adds the
         * same view rather than recreating the child activity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view==object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {
        }

        /**
         * Returning null means the pager stores no adapter state; restoreState accordingly does
         * nothing.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Applies the same styling as the tab click handlers when the user swipes; a position other
     * than PAGER_IDOL or PAGER_TAOBAO leaves the navigator and currentPager unchanged.
     */
    public class ViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageSelected(int position)
        {
            if (position == PAGER_IDOL) {

                Logger.LOG(TAG, ">>>>>>++++++PAGER_IDOL>>>>>>");

                navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));

                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);//16.f: select text size
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);//14.f: normal text size

                navigatorIdolLineView.setVisibility(View.VISIBLE);
                navigatorTaobaoLineView.setVisibility(View.INVISIBLE);

                currentPager = PAGER_IDOL;

            } else if (position == PAGER_TAOBAO) {

                Logger.LOG(TAG, ">>>>>>++++++PAGER_TAOBAO>>>>>>");

                navigatorIdolTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator));
                navigatorTaobaoTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));

                navigatorIdolTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);//14.f: normal text size
                navigatorTaobaoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);//16.f: select text size

                navigatorIdolLineView.setVisibility(View.INVISIBLE);
                navigatorTaobaoLineView.setVisibility(View.VISIBLE);

                currentPager = PAGER_TAOBAO;

            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Key events go unchanged to the ActivityGroup, so Back follows the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        return super.onKeyDown(keyCode, event);

    }

    /**
     * An inner (non-static) class, so onReceive can call finish on the enclosing activity.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Since the filter admits only this action, the check passes for every broadcast this
            // receiver gets.
            if(intent.getAction().equals("activity_finish")){

                IdolTaecartActivity.this.finish();
            }
        }
    }

}
